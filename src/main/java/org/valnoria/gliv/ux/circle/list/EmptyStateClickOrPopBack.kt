package org.valnoria.gliv.ux.circle.list

import org.valnoria.gliv.ui.base.Navigator

// Shared action class; kind selects which action runs on the target.
internal class EmptyStateClickOrPopBack(
    private val target: Any?,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            // Calls the empty-state handler with the fixed argument 0.
            0 -> (target as org.valnoria.gliv.ux.circle.list.CircleListState).onEmptyStateClick.invoke(0)
            else -> (target as Navigator?)?.popBackStack()
        }
    }
}
