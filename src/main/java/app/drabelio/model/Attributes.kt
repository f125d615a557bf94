package app.drabelio.model

import kotlin.reflect.KClass

interface Attributes {
    /**
     * T bounds both the KClass key and the type getAttribute returns; getAttribute gives null when
     * there is no attribute of that class.
     */
    fun <T : UserProperty> hasAttribute(property: KClass<T>): Boolean

    val attributes: List<UserProperty>

    fun <T : UserProperty> getAttribute(property: KClass<T>): T?

}
