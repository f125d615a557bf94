/*
 * Adapter for the inbox list that shows one row per message or, when there are no messages, a
 * single empty-state row. submitMessages swaps in the new list, diffs it against the previous one
 * by message id and by equality, and dispatches the result. The diff callback reads the new list
 * through the adapter's messages field.
 */
package com.seltatix.apps.stock.views.inbox

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import galberia.GalberiaMessage as Message

class MessageAdapter(
    private val callback: MessageViewHolder.MessageActionListener,
    private val deleteMessageCallback: (message: Message) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var messages: List<Message> = emptyList()

    @SuppressLint("NotifyDataSetChanged")
    fun submitMessages(updatedMessages: List<Message>) {
        // The new list is assigned before the diff is built, since MessageDiffCallback reads the
        // adapter's current messages as the new side.
        val previousList = messages
        messages = updatedMessages

        val diffCallback = MessageDiffCallback(previousList, this)
        val diffResult = DiffUtil.calculateDiff(diffCallback)
        diffResult.dispatchUpdatesTo(this)
        notifyDataSetChanged()
    }

    private fun isListEmpty() = messages.isEmpty()

    // An empty list still shows one row: the empty state
    override fun getItemCount(): Int {
        // For example, three messages give three rows, and no messages give one row of the empty
        // type.
        return if (isListEmpty()) 1 else messages.size
    }

    override fun getItemViewType(position: Int): Int {
        return if (isListEmpty()) VIEW_TYPE_EMPTY_STATE else VIEW_TYPE_MESSAGE
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // Empty-state holders fall through with nothing to bind, so position 0 of an empty list
        // never indexes messages.
        when (viewHolder) {
            is MessageViewHolder -> viewHolder.bind(messages[position], callback)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_EMPTY_STATE -> EmptyStateViewHolder.create(parent)
            VIEW_TYPE_MESSAGE -> MessageViewHolder.create(parent, deleteMessageCallback)
            else -> throw IllegalStateException("Unknown type = $viewType")
        }
    }

    companion object {
        private const val VIEW_TYPE_EMPTY_STATE = 0
        private const val VIEW_TYPE_MESSAGE = 1
    }

    private class MessageDiffCallback(
        private val oldList: List<Message>,
        private val adapter: MessageAdapter,
    ) : DiffUtil.Callback() {

        override fun getOldListSize(): Int = oldList.size
        override fun getNewListSize(): Int = adapter.messages.size

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // Items match by messageId, so an edited message keeps its row and is then compared by
            // areContentsTheSame.
            return oldList[oldItemPosition].messageId == adapter.messages[newItemPosition].messageId
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldList[oldItemPosition] == adapter.messages[newItemPosition]
        }
    }
}
