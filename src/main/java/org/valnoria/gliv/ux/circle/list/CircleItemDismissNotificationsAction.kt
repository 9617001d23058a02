/*
 * Closes the notifications dialog by setting its shared flag to false.
 */
package org.valnoria.gliv.ux.circle.list

import androidx.compose.runtime.MutableState

internal class CircleItemDismissNotificationsAction(private val state: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        state.value = false
    }
}
