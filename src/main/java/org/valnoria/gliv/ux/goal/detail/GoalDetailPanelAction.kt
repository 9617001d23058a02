/*
 * Bundles two panel click actions into one function object, chosen by classId.
 */
package org.valnoria.gliv.ux.goal.detail

import org.valnoria.gliv.ux.circle.flex.calling.Calling

internal class GoalDetailPanelAction(
    private val classId: Int,
    private val first: Any,
    private val second: Any,
) : () -> Unit {
    override fun invoke() {
        // With id 0, second is handed to the state's onDelete; any other id passes second to first
        // as a Calling.
        when (classId) {
            0 -> (first as GoalDetailState).onDelete.invoke(second as () -> kotlin.Unit)
            else -> (first as (Calling) -> kotlin.Unit).invoke(second as Calling)
        }
    }
}
