/*
 * Writes false to the captured Boolean state on each call, so repeated calls leave it false.
 */
package org.valnoria.gliv.ux.circle.feed

import androidx.compose.runtime.MutableState

class ResetToFalse(
    private val visibleState: MutableState<Boolean>,
) : Function0<Unit> {

    override fun invoke() {
        visibleState.value = false
    }
}
