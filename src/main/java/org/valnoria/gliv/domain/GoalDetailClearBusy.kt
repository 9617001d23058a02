/*
 * Invoking it sets the shared busy flow to false, clearing the busy state.
 */
package org.valnoria.gliv.domain

import kotlinx.coroutines.flow.MutableStateFlow

class GoalDetailClearBusy(
    private val busyFlow: MutableStateFlow<Boolean>,
) : () -> Unit {
    override fun invoke() {
        busyFlow.value = false
    }
}
