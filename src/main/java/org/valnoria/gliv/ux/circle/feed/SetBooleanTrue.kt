/*
 * Callback that sets the given boolean state to true on every call.
 */
package org.valnoria.gliv.ux.circle.feed

import androidx.compose.runtime.MutableState

internal class SetBooleanTrue(private val state: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        state.value = true
    }
}
