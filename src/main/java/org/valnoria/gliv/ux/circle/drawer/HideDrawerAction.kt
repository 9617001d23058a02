/*
 * Sets a shared Boolean state to false, the reverse of the classId 0 branch of
 * CircleFeedDrawerAction.
 */
package org.valnoria.gliv.ux.circle.drawer

import androidx.compose.runtime.MutableState

private class HideDrawerAction(
    private val state: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        state.value = false
    }

}
