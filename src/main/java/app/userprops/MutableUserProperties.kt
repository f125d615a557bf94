/*
 * Keeps at most one user property per exact runtime class, in a map that preserves first-insertion
 * order. Constructor arguments, addProperty, addProperties and addAll all key by that class, so a
 * later property of a class replaces an earlier one. Unlike ImmutableUserProperties, duplicates
 * passed to the constructor are not kept.
 */
package app.userprops

import kotlin.reflect.KClass

class MutableUserProperties(vararg userProperties: app.drabelio.model.UserProperty) : app.drabelio.model.Attributes {

    private val propertiesByType: MutableMap<KClass<out app.drabelio.model.UserProperty>, app.drabelio.model.UserProperty>

    init {
        propertiesByType = userProperties.map { it::class to it }.toMap().toMutableMap()
    }

    override fun <T : app.drabelio.model.UserProperty> hasAttribute(property: KClass<T>): Boolean {
        return propertiesByType.containsKey(property)
    }

    /**
     * A snapshot: later additions do not change a list that was already returned.
     */
    override val attributes: List<app.drabelio.model.UserProperty>
        get() = propertiesByType.values.toList()

    @Suppress("UNCHECKED_CAST")
    override fun <T : app.drabelio.model.UserProperty> getAttribute(property: KClass<T>): T? {
        return propertiesByType[property] as T?
    }

    /**
     * Copies every attribute of the source; where both hold the same class, the source's property
     * wins.
     */
    fun addAll(userProperties: app.drabelio.model.Attributes) {
        addProperties(userProperties.attributes)
    }

    fun addProperty(userProperty: app.drabelio.model.UserProperty) {
        // Replaces any property of the same class; the replacement keeps the original's position
        // in attributes.
        propertiesByType.put(userProperty::class, userProperty)
    }

    fun addProperties(userProperties: Collection<app.drabelio.model.UserProperty>) {
        for (userProperty in userProperties) {
            addProperty(userProperty)
        }
    }

    override fun toString(): String {
        return "${MutableUserProperties::class.java.simpleName}${propertiesByType.values.joinToString(prefix = "[", postfix = "]")}"
    }

}
