package app.user

import com.seltatix.stock.core.storage.ApplicationUser

/**
 * Access to the single stored user of ApplicationUserDatabase (implemented by UserDaoImpl).
 */
interface UserDao {
    fun get(): ApplicationUser?

    fun insert(vararg user: ApplicationUser)

    fun update(vararg users: ApplicationUser)

    fun deleteAll()
}
