package org.valnoria.gliv.ux.circle.list

import org.valnoria.gliv.ui.base.Navigator

// Shared action class; `$arity` selects which action runs on the receiver.
internal class EmptyStateClickOrPopBack(
    private val `$ignoredReceiver`: Any?,
    private val `$arity`: Int,
) : () -> Unit {
    override fun invoke() {
        when (`$arity`) {
            // Calls the empty-state handler with the fixed argument 0.
            0 -> (`$ignoredReceiver` as org.valnoria.gliv.ux.circle.list.CircleListState).onEmptyStateClick.invoke(0)
            else -> (`$ignoredReceiver` as Navigator?)?.popBackStack()
        }
    }
}
