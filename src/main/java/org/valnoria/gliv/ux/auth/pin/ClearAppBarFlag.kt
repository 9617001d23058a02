/*
 * Callback that sets the given boolean Compose state to false.
 */
package org.valnoria.gliv.ux.auth.pin

import androidx.compose.runtime.MutableState

class ClearAppBarFlag(private val state: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        state.value = false
    }
}
