/*
 * A no-argument callback that switches a Boolean state off. When classId is 0 it writes false
 * directly; any other classId passes false to setAppBarState.
 */
package org.valnoria.gliv.ux.settings.home

import androidx.compose.runtime.MutableState
import org.valnoria.gliv.ux.auth.account.setAppBarState

internal class AppBarFlagOffAction(
    private val classId: Int,
    private val state: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        when (classId) {
            0 -> {
                state.value = false
            }

            else -> {
                setAppBarState(state, false)
            }
        }

    }
}
