/*
 * Sets the captured boolean state to true on every call, and repeated calls leave it true.
 */
package org.valnoria.gliv.ux.circle.post

import androidx.compose.runtime.MutableState

class SetFlagTrueOnClick(
    val mutableState: MutableState<Boolean>
) : Function0<Unit> {

    override fun invoke() {
        mutableState.value = true
    }
}
