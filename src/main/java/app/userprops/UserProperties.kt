/*
 * Typed lookups over property lists and attributes; each returns null when nothing matches or when
 * the stored value is null.
 */
package app.userprops

import app.drabelio.model.Attributes
import kotlin.reflect.KClass
import kotlin.jvm.kotlin

/**
 * Uses isInstance, so subclasses match here, unlike the exact-class getAttribute lookup behind the
 * two functions below.
 */
fun <T: UserProperty<V>, V> List<app.drabelio.model.UserProperty>.findFirstOfType(userPropertyType: Class<T>): T? {
    return firstOrNull { userPropertyType.isInstance(it) }?.let { userPropertyType.cast(it) }
}

@Suppress("NO_REFLECTION_IN_CLASS_PATH")
fun <T: UserProperty<V>, V> Attributes.valueOfType(userPropertyType: Class<T>): V? {
    return getAttribute(userPropertyType.kotlin)?.let { it.value }
}

fun <T: UserProperty<V>, V> Attributes.valueOfKClass(userPropertyType: KClass<T>): V? {
    return getAttribute(userPropertyType)?.let { it.value }
}
