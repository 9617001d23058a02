/*
 * Records focus in shared Boolean state and, on gaining focus, launches a coroutine that brings
 * the field into view.
 */
package org.valnoria.gliv.ux.note.edit

import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class `NoteEditKt$$ExternalSyntheticLambda11`(
    @JvmField val `f$0`: CoroutineScope,
    @JvmField val `f$1`: MutableState<Boolean>,
    @JvmField val `f$2`: BringIntoViewRequester,
) : Function1<FocusState, Unit> {
    override fun invoke(state: FocusState) {
        // Written on every focus event, so losing focus sets it back to false.
        `f$1`.value = state.isFocused
        if (state.isFocused) {
            `f$0`.launch {
                `f$2`.bringIntoView()
            }
        }
    }
}
