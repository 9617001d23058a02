/*
 * Turns a MutableState<Boolean> into a no-argument callback that sets it to true; repeated calls
 * leave it true.
 */
package org.valnoria.gliv.ux.event.detail

import androidx.compose.runtime.MutableState

// Type: Lambda
// Signature: Lkotlin/jvm/functions/Function0<Lkotlin/Unit;>;
internal class SetTrueAction(private val state: MutableState<Boolean>) : (() -> Unit) {
    override fun invoke() {
        state.value = true
    }
}
