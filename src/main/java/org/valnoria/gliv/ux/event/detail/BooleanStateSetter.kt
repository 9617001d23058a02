/*
 * Adapts a MutableState<Boolean> into a (Boolean) -> Unit callback that writes each received value
 * into it.
 */
package org.valnoria.gliv.ux.event.detail

import androidx.compose.runtime.MutableState

// Type: Lambda
// Signature: Lkotlin/jvm/functions/Function1<Ljava/lang/Boolean;Lkotlin/Unit;>;
internal class BooleanStateSetter(private val state: MutableState<Boolean>) : ((Boolean) -> Unit) {
    override fun invoke(value: Boolean) {
        state.value = value
    }
}
