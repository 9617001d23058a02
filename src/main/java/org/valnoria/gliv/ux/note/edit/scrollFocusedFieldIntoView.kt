package org.valnoria.gliv.ux.note.edit

import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.runtime.MutableState

/**
 * Asks the BringIntoViewRequester to scroll its target into view only when isFocused currently
 * holds true; otherwise it returns at once.
 */
private suspend fun scrollFocusedFieldIntoView(
    bringIntoViewRequester: BringIntoViewRequester,
    isFocused: MutableState<Boolean>
) {
    if (isFocused.value) {
        bringIntoViewRequester.bringIntoView()
    }
}
