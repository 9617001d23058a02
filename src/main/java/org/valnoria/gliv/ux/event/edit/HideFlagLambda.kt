/*
 * Sets the wrapped Boolean state to false on each call; repeated calls change nothing further.
 */
package org.valnoria.gliv.ux.event.edit

import androidx.compose.runtime.MutableState

class HideFlagLambda(
    private val state: MutableState<Boolean>,
) : () -> Unit {

    override fun invoke() {
        state.value = false
    }
}
