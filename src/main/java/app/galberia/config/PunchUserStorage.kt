/*
 * Storage contract with a nullable token getter and clear operation.
 */
package app.galberia.config

interface PunchUserStorage {

    fun clear()

    fun getToken(): String?
}
