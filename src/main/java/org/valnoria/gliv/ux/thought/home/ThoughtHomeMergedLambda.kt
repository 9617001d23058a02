/*
 * For classId 0, target is the panel state and its list is switched to search by copy; for any
 * other id, target is a callback invoked with DISCOVER.
 */
package org.valnoria.gliv.ux.thought.home

import androidx.compose.runtime.MutableState
import org.valnoria.gliv.ux.circle.sharedList.SharedListType

// Shared body for two unrelated actions, chosen by classId.
private class ThoughtHomeMergedLambda(
    private val classId: Int,
    private val target: Any,
) : () -> Unit {
    override fun invoke() {
        // The target passed in must have the type its classId expects, or the cast fails when the
        // action runs.
        when (classId) {
            0 -> {
                (target as MutableState<ThoughtPanelsState>).value =
                    target.value.copy(thoughtList = ThoughtList.Search)
            }
            else -> {
                (target as (SharedListType) -> Unit).invoke(SharedListType.DISCOVER)
            }
        }
    }
}
