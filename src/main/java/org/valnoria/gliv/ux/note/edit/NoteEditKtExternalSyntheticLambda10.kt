/*
 * Forwards changed text to a handler, then may scroll the field into view.
 */
package org.valnoria.gliv.ux.note.edit

import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class `NoteEditKt$$ExternalSyntheticLambda10`(
    @JvmField val `f$0`: Function1<String, Unit>,
    @JvmField val `f$1`: CoroutineScope,
    @JvmField val `f$2`: BringIntoViewRequester,
    @JvmField val `f$3`: MutableState<Boolean>,
) : Function1<String, Unit> {
    override fun invoke(s: String) {
        // Runs synchronously before the launch, so the text update never waits on scrolling.
        `f$0`.invoke(s)
        // Keep the field visible while it is being edited
        `f$1`.launch {
            // Checked when the coroutine runs, not when the text changed.
            if (`f$3`.value) {
                `f$2`.bringIntoView()
            }
        }
    }
}
