package storage

import android.content.Context
import com.google.gson.Gson
import rx.Observable
import rx.subjects.BehaviorSubject

/**
 * One value kept as JSON in SharedPreferences under [key]; [default] stands in while nothing is
 * stored. observe() emits the current value, then every save, update and clear.
 */
open class JsonStore<T : Any>(
    context: Context,
    private val key: String,
    private val type: Class<T>,
    private val default: T,
    private val gson: Gson = Gson()
) {
    private val preferences = context.getSharedPreferences(key, Context.MODE_PRIVATE)
    private val subject: BehaviorSubject<T> = BehaviorSubject.create(read())

    private fun read(): T =
        preferences.getString(key, null)?.let { gson.fromJson(it, type) } ?: default

    @Synchronized
    fun get(): T = subject.value ?: default

    @Synchronized
    fun save(value: T) {
        preferences.edit().putString(key, gson.toJson(value)).commit()
        subject.onNext(value)
    }

    fun update(value: T) = save(value)

    @Synchronized
    fun clear() {
        preferences.edit().remove(key).commit()
        subject.onNext(default)
    }

    fun observe(): Observable<T> = subject.asObservable()
}
