/*
 * Sets the given Boolean state to true; the screen uses it to open dialogs.
 */
package org.valnoria.gliv.ux.circle.member.detail

import androidx.compose.runtime.MutableState

class SetTrueAction(
    private val state: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        state.value = true
    }

}
