/*
 * Adapts a view model's empty-state click handler into an (Int) -> Unit callback that reads the
 * current empty state itself, so callers pass only the selected index.
 */
package org.valnoria.gliv.ux.circle.list

import kotlin.jvm.internal.AdaptedFunctionReference
import org.valnoria.gliv.ui.widget.EmptyState
import org.valnoria.gliv.ux.circle.CirclesBaseViewModel

class CircleListEmptyStateClickReference(
    arity: Int,
    receiver: Any,
    owner: Class<*>?,
    name: String,
    signature: String,
    flags: Int,
) : AdaptedFunctionReference(arity, receiver, owner, name, signature, flags), (Int) -> Unit {
    override fun invoke(selectedIndex: Int) {
        (receiver as CirclesBaseViewModel).apply {
            // The cast throws if the flow's current value is not an EmptyState.
            onEmptyStateClick(selectedIndex, emptyStateFlow.value as EmptyState)
        }
    }
}
