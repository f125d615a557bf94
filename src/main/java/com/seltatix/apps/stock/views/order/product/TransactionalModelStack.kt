package com.seltatix.apps.stock.views.order.product

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import logging.Logger

/**
 * Stack of model snapshots whose bottom entry is always the root holding the initial model; ids
 * are unique, so the stack is never empty and last() cannot throw.
 */
class TransactionalModelStack(initialModel: ProductModel) {

    companion object {
        const val ROOT_TRANSACTION_ID = "ROOT_TRANSACTION_ID"
    }

    data class ProductModelEntry(val id: String = ROOT_TRANSACTION_ID, val model: ProductModel)

    private val transactionMutex = Mutex()

    private val transactionStack = mutableListOf(ProductModelEntry(model = initialModel))

    /**
     * Read without the mutex, so it may observe the stack mid-change.
     */
    val model
        get() = transactionStack.last().model

    private fun topModel() = transactionStack.last().model
    private fun topTransactionId() = transactionStack.last().id

    private fun formatStack(stack: List<ProductModelEntry>) =
        stack.joinToString(prefix = "TransactionsStack=[", postfix = "]", separator = " -> ") {
            "${it.id}:(${
                it.model.selectedModifiers.joinToString { selectedModifier ->
                    "\"${selectedModifier.productModifier.name}\"x${selectedModifier.quantity}"
                }
            })"
        }

    private fun logStack() = Logger.log.write("stack = ${formatStack(transactionStack)}")

    /**
     * Rolls out entries above the topmost one with this id. An unknown id changes nothing and
     * returns false; for ROOT -> A -> B, rolling back to A leaves ROOT -> A.
     */
    private fun rollbackInternal(transactionId: String): Boolean {
        //1) Find out if there's an item with the given id in the stack.
        val itemBelowBottom =
            transactionStack.lastOrNull { it.id == transactionId }

        //2) And if so - roll out everything above it
        itemBelowBottom?.let { belowBottom ->
            while (transactionStack.last().id != belowBottom.id) {
                Logger.log.write("internalRollbackTo($transactionId) rolled out ${transactionStack.last().id}")
                transactionStack.removeAt(transactionStack.lastIndex)
            }
        }

        //3) Return whether the transaction is now on top
        return transactionStack.last().id == transactionId
    }

    /**
     * Only the bottom entry may carry the root id; beginning, cancelling or committing it would
     * break that.
     */
    private fun requireNotRoot(transactionId: String) {
        if (transactionId == ROOT_TRANSACTION_ID) throw IllegalStateException("transactionId == ROOT_TRANSACTION_ID is not allowed.")
    }

    /**
     * Makes the transaction with the given id the top one: if it is already in the stack, everything
     * above it is rolled out, even if there were pending transactions in the top that were not
     * committed. Otherwise a new transaction with a copy of the top model is pushed.
     * Returns the top model.
     */
    suspend fun beginTransaction(transactionId: String): ProductModel {
        // The lock is taken with this as owner, so calling another of these methods while holding
        // it throws instead of nesting.
        transactionMutex.withLock(this) {
            //1) Log
            Logger.log.write("beginTransaction($transactionId) START")
            // ======= beginTransaction ======
            //2) check for root call
            requireNotRoot(transactionId)

            //3) Roll back
            rollbackInternal(transactionId)

            //Is the transaction already on TOP?
            if (transactionStack.last().id != transactionId) {
                //if no -  add a new transaction to STACK
                val transactionStart = System.currentTimeMillis()
                // Pushes a copy so the entry below keeps its own model to fall back on when this
                // one is cancelled.
                transactionStack.add(ProductModelEntry(transactionId, topModel().copy()))
                Logger.log.write("beginTransaction($transactionId, ...) deepCopyTime = ${System.currentTimeMillis() - transactionStart}")
            } else {
                Logger.log.write("beginTransaction($transactionId, ...) already on TOP")
            }
            Logger.log.write("beginTransaction($transactionId, ...) END")

            //DEBUG
            logStack()

            // ======= beginTransaction end ======
            //4) Return top value - it's on TOP for sure
            return topModel()
        }
    }

    /**
     * This operation is different from rollbackInternal. Will remove the transaction with
     * the given id ONLY if it's on TOP. If it's something else - including being on not the top level - will be ignored.
     * Returns the topmost model - the one on top with locally-cancelled modifiers or previously committed.
     */
    suspend fun cancelTransaction(transactionId: String): ProductModel {
        transactionMutex.withLock(this) {
            //1) Log
            Logger.log.write("cancelTransaction($transactionId) START")
            // ======= cancelTransaction start ======
            //2) check for root
            requireNotRoot(transactionId)

            //3) If the transaction is on TOP - remove it. Otherwise IGNORE IT
            if (topTransactionId() == transactionId) {
                transactionStack.remove(transactionStack.last())
                Logger.log.write("cancelTransaction($transactionId) SUCCESS")
            } else {
                Logger.log.write("cancelTransaction($transactionId) no such transaction IGNORE")
            }

            //DEBUG
            logStack()

            // ======= cancelTransaction end ======
            //4) Return on-top value
            return topModel()
        }
    }

    /**
     * This operation is different from rollbackInternal. Will commit the transaction with
     * the given id ONLY if it's on TOP: its model replaces the model of the transaction below it.
     * If it's something else - including being on not the top level - will be ignored.
     * Returns the top-most model - the one on top with locally-committed modifiers.
     */
    suspend fun commitTransaction(transactionId: String): ProductModel {
        transactionMutex.withLock(this) {
            //1) Log
            Logger.log.write("commitTransaction($transactionId) START")
            // ======= commitTransaction start ======
            //2) check for root call
            requireNotRoot(transactionId)

            //3) If the transaction is on TOP - merge its model into the one below. Otherwise IGNORE IT
            if (topTransactionId() == transactionId) {
                val poppedModel = transactionStack.last().model
                // remove() deletes the first equal entry; since ids are unique, that is the top
                // one.
                transactionStack.remove(transactionStack.last())
                val upperTransactionId = transactionStack.last().id
                // Keeps the lower entry's id but takes the committed model: ROOT -> A -> B,
                // committing B leaves ROOT -> A holding B's model.
                transactionStack[transactionStack.size - 1] = ProductModelEntry(upperTransactionId, poppedModel)
                Logger.log.write("commitTransaction($transactionId) SUCCESS")
            } else {
                Logger.log.write("commitTransaction($transactionId) no such transaction IGNORE")
            }

            //DEBUG
            logStack()

            // ======= commitTransaction end ======
            //4) return the topmost
            return topModel()
        }
    }

    /**
     * This operation is different from rollbackInternal. Will rollback to the transaction with
     * the given id ONLY if it exists in the stack.
     * Returns the top-most model - the one on top
     */
    suspend fun rollbackTo(transactionId: String): ProductModel {
        transactionMutex.withLock(this) {
            //1) Log
            Logger.log.write("rollbackTo($transactionId) START")
            // ======= rollbackTo start ======

            //2) Roll back (no check for root - rollbackToRoot relies on it)
            rollbackInternal(transactionId)

            // ======= rollbackTo end ======
            Logger.log.write("rollbackTo($transactionId) END")

            //DEBUG
            logStack()

            //3) return the topmost
            return topModel()
        }
    }

    /**
     * Pops everything above the root; rollbackTo skips requireNotRoot for this.
     */
    suspend fun rollbackToRoot() = rollbackTo(transactionId = ROOT_TRANSACTION_ID)
}
