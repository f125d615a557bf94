/*
 * Resolves app info for the controller's context with default options, looks up a value from it
 * and the session, and hands it back through ref.
 */
package session2

import kotlin.jvm.internal.Ref
import session.AppInfoOptions
import session.AppInfoProvider

class ValueLookup(val outer: SessionController, val ref: Ref.ObjectRef<String>)

internal suspend fun ValueLookup.invoke(
) {
    val provider = AppInfoProvider(null, AppInfoOptions())
    val info = provider.resolve(outer.context)
    ref.element = outer.businessLogicManager.lookup(outer.session, info)
}
