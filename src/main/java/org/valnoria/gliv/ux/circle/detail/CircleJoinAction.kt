/*
 * A no-argument callback that joins whichever circle the view model currently holds.
 */
package org.valnoria.gliv.ux.circle.detail

import kotlinx.coroutines.launch

class CircleJoinAction(
    private val receiver: CircleDetailViewModel,
) : () -> Unit {
    override fun invoke() {
        val id = receiver.circlePlusFlow.value.circle.id
        val name = receiver.circlePlusFlow.value.circle.name
        // Launched in appScope, not viewModelScope, so the join is not tied to the view model's
        // lifetime.
        receiver.appScope.launch {
            receiver.circleApi.memberJoin(id, name)
        }
    }
}
