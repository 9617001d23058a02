/*
 * Wraps a view model's notifications toggle as a (CircleItem) -> Unit callback; invoking it casts
 * the stored receiver to CirclesBaseViewModel and passes the tapped circle to
 * onNotificationsToggle.
 */
package org.valnoria.gliv.ux.circle.list

import kotlin.jvm.internal.FunctionReferenceImpl
import org.valnoria.gliv.model.data.CircleItem
import org.valnoria.gliv.ux.circle.CirclesBaseViewModel

class CircleListNotificationsToggleReference(
    arity: Int,
    receiver: Any,
    owner: Class<*>?,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (CircleItem) -> Unit {
    override fun invoke(circle: CircleItem) {
        (receiver as CirclesBaseViewModel).onNotificationsToggle(circle)
    }
}
