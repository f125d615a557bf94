/*
 * Holds a fixed set of user properties and looks them up by exact runtime class, through a map
 * built once in init. attributes returns a new list in the original order with duplicates
 * included, and toString prints, for example, ImmutableUserProperties[a, b].
 */
package app.userprops

import app.drabelio.model.Attributes
import kotlin.reflect.KClass

class ImmutableUserProperties(vararg userProperties: app.drabelio.model.UserProperty) : Attributes {

    private val properties: Array<out app.drabelio.model.UserProperty>
    private val propertiesByType: Map<KClass<out app.drabelio.model.UserProperty>, app.drabelio.model.UserProperty>

    init {
        properties = userProperties
        // Keys are exact runtime classes; with two of one class the map keeps the last, but
        // attributes still returns both.
        propertiesByType = userProperties.map { it::class to it }.toMap()
    }

    constructor(userPropertiesList: List<app.drabelio.model.UserProperty>) : this(*userPropertiesList.toTypedArray())

    /**
     * Matches the exact class only, so asking for app.userprops.UserProperty finds nothing when
     * only subclasses like StringNameProperty were passed.
     */
    override fun <T : app.drabelio.model.UserProperty> hasAttribute(property: KClass<T>): Boolean {
        return propertiesByType.containsKey(property)
    }

    override val attributes: List<app.drabelio.model.UserProperty>
        get() = properties.toList()

    @Suppress("UNCHECKED_CAST")
    override fun <T : app.drabelio.model.UserProperty> getAttribute(property: KClass<T>): T? {
        return propertiesByType[property] as T?
    }

    override fun toString(): String {
        return "${ImmutableUserProperties::class.java.simpleName}${properties.joinToString(prefix = "[", postfix = "]")}"
    }

}
