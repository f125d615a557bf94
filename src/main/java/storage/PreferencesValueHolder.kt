package storage

import android.content.Context
import app.json2.JsonConverter
import app.json2.ValueHolder
import rx.Observable
import rx.subjects.BehaviorSubject

/**
 * A value kept as JSON in the shared preferences file [name]; [defaultValue] stands in until a
 * value is stored. observe() emits the current value, then every value set.
 */
class PreferencesValueHolder<T : Any>(
    context: Context,
    name: String,
    private val clazz: Class<T>,
    private val defaultValue: T,
    private val converter: JsonConverter<T>
) : ValueHolder<T> {

    private val prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE)
    private val subject = BehaviorSubject.create(read())

    private fun read(): T =
        prefs.getString(KEY, null)?.let { converter.deserialize(it, clazz) } ?: defaultValue

    override fun observe(): Observable<T> = subject.asObservable()

    @Synchronized
    override fun setValue(value: T) {
        prefs.edit().putString(KEY, converter.serialize(value)).apply()
        subject.onNext(value)
    }

    override fun get(): T = subject.value ?: read()

    private companion object {
        const val KEY = "value"
    }
}
