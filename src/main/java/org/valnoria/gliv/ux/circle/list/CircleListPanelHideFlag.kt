/*
 * Callback that sets a boolean MutableState to false, the reverse of
 * CircleListPanelOpenItemOptions.
 */
package org.valnoria.gliv.ux.circle.list

import androidx.compose.runtime.MutableState

internal class CircleListPanelHideFlag(private val state: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        state.value = false
    }
}
