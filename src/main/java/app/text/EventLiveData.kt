package app.text

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/** LiveData for one-shot events: each value set is delivered once, not again on re-subscription. */
open class EventLiveData<T> : MutableLiveData<T>() {

    private val pending = AtomicBoolean(false)

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        super.observe(owner) { value ->
            if (pending.compareAndSet(true, false)) observer.onChanged(value)
        }
    }

    override fun setValue(value: T?) {
        pending.set(true)
        super.setValue(value)
    }

    /** Posts [value] from any thread. */
    fun post(value: T?) = postValue(value)

    /** Signals an event that carries no value (used as EventLiveData<Unit>). */
    @Suppress("UNCHECKED_CAST")
    fun fire() = postValue(Unit as T)
}
