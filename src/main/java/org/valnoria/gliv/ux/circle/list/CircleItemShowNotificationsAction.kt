/*
 * Opens the notifications dialog by setting its shared flag to true.
 */
package org.valnoria.gliv.ux.circle.list

import androidx.compose.runtime.MutableState

internal class CircleItemShowNotificationsAction(private val state: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        state.value = true
    }
}
