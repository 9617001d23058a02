/*
 * Writes true into the captured Boolean state; calling it again leaves the value at true.
 */
package org.valnoria.gliv.ux.circle.home

import androidx.compose.runtime.MutableState

private class SetTrueAction(private val state: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        state.value = true
    }
}
