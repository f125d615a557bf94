/*
 * Describes one row of the profile list: it builds its own view, receives a context before binding
 * and then binds to that view. By default, its view type comes from its class, so all items of one
 * class share a type.
 */
package app.ids2

import android.content.Context
import android.view.View
import android.view.ViewGroup
import java.util.concurrent.atomic.AtomicInteger
import kotlin.reflect.KClass

interface ProfileItem {
    // Hands out one view type id per ProfileItem class, in order of first use.
    companion object ProfileItemTypeRegistry {
        private val typeIds = mutableMapOf<KClass<out ProfileItem>, Int>()
        private val typeCounter = AtomicInteger(0)

        operator fun get(kclass: KClass<out ProfileItem>): Int {
            // Ids start at 1 because incrementAndGet runs before the first value is stored; a
            // class asked again gets its stored id back.
            return typeIds.getOrPut(kclass) { typeCounter.incrementAndGet() }
        }
    }

    val type: Int get() = ProfileItemTypeRegistry[this::class]

    fun createViewHolder(parent: ViewGroup): View

    fun onAttached(context: Context) {}
    fun onBound(view: View) {}
}
