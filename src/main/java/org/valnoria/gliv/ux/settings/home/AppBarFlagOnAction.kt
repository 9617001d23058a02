/*
 * A no-argument callback that switches a Boolean state on. When classId is 0 it writes true
 * directly; any other classId passes true to setAppBarState.
 */
package org.valnoria.gliv.ux.settings.home

import androidx.compose.runtime.MutableState
import org.valnoria.gliv.ux.auth.account.setAppBarState

internal class AppBarFlagOnAction(
    private val classId: Int,
    private val state: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        when (classId) {
            0 -> {
                state.value = true
            }

            else -> {
                setAppBarState(state, true)
            }
        }

    }
}
