package com.seltatix.stock.core.storage

import android.content.Context
import app.galberia.config.PunchUserStorage
import app.user.OloTokenProvider
import app.user.UserDao
import app.user.UserGalberiaToken
import com.seltatix.nomnomsdk.auth.AuthCallback
import com.seltatix.nomnomsdk.auth.DrabeLioUser
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

internal class UserSessionManager(
    applicationContext: Context,
    private val oloTokenProvider: OloTokenProvider
) : PunchUserStorage, AuthCallback {
    /**
     * All database work runs on this one thread, so launched syncs run one at a time, in launch
     * order.
     */
    private val scope = CoroutineScope(
        Executors.newSingleThreadExecutor().asCoroutineDispatcher()
    )
    private val updateUserMutex = Mutex()

    private val database: ApplicationUserDatabase =
        ApplicationUserDatabase.getDatabase(applicationContext)
    private val userDao: UserDao = database.getUserDao()

    private val currentUserRef = AtomicReference<ApplicationUser>()

    private val currentUserFlow = rx.subjects.BehaviorSubject.create<ApplicationUser>()

    init {
        // The constructor blocks until the stored user has loaded, so currentUserRef is never null
        // once built.
        runBlocking {
            withContext(scope.coroutineContext) {
                // Load the stored user, or the empty user when none is stored
                userDao.get().let { currentUserRef.set(it ?: ApplicationUser.EMPTY) }
                currentUserFlow.onNext(currentUserRef.get())
            }
        }
    }

    private fun syncUserToDatabase() {
        scope.launch {
            // The user is read when the coroutine runs, not when it is launched, so quick
            // successive stores may sync only the latest one.
            val userToSync = currentUserRef.get()
            val existingUser = userDao.get() ?: ApplicationUser.EMPTY
            /**
             * For any reason, if the DB is temporarily not in sync with the current user
             * update the database with the current user
             */
            if (userToSync != existingUser) {
                /**
                 * Since we only support single user entity,
                 * we can defer on existing user to define the insert or update
                 * operation.
                 */
                if (userToSync.userId == existingUser.userId) {
                    userDao.update(userToSync)
                } else {
                    // A different userId replaces the row: deleteAll comes before insert so only
                    // one user stays stored. After clear(), for example, EMPTY's "" id differs
                    // from the stored id.
                    database.runInTransaction {
                        userDao.deleteAll()
                        userDao.insert(userToSync)
                    }
                }
            }
        }
    }

    /**
     * Thread safe store user operation
     */
    private fun storeUser(user: ApplicationUser) {
        // Callers must hold updateUserMutex so that setting and syncing do not interleave with
        // another store.
        check(updateUserMutex.isLocked) {
            "Unsafe update user operation, updateUserMutex should be locked."
        }
        currentUserRef.set(user)
        currentUserFlow.onNext(currentUserRef.get())
        syncUserToDatabase()
    }

    override fun clear() {
        runBlocking {
            updateUserMutex.withLock {
                storeUser(ApplicationUser.EMPTY)
            }
        }
    }

    /**
     * The auth service hands over the signed-in user's token on each log-in and sign-up; the
     * loyalty calls send it until sign-out clears it.
     */
    override fun invoke(token: String, user: DrabeLioUser) {
        runBlocking {
            updateUserMutex.withLock {
                storeUser(ApplicationUser(user.userId, galberiaToken = UserGalberiaToken(token)))
            }
        }
    }

    override fun getToken(): String? {
        val user = currentUserRef.get()
        // Returns null for any incomplete user, including EMPTY after clear().
        return user.takeIf { u -> !u.isIncomplete() }?.galberiaToken?.token
    }
}
