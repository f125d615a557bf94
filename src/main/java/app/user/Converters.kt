package app.user

import api.model.UserRelations
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.joda.time.LocalDate

/**
 * Room type converters of the old user database: dates as epoch milliseconds, relations as JSON.
 */
class Converters {
    private val gson = Gson()

    fun dateToTimestamp(date: LocalDate?): Long? = date?.toDate()?.time

    fun timestampToDate(timestamp: Long?): LocalDate? = timestamp?.let { LocalDate(it) }

    fun userRelationsToString(relations: List<UserRelations>): String = gson.toJson(relations)

    fun stringToUserRelations(json: String?): List<UserRelations> =
        json?.let { gson.fromJson<List<UserRelations>>(it, object : TypeToken<List<UserRelations>>() {}.type) }
            ?: emptyList()
}
