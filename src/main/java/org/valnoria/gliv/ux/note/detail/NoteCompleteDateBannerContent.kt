/*
 * Captures text and an action flag, then renders NoteCompleteDateBanner with them when invoked as
 * composable content.
 */
package org.valnoria.gliv.ux.note.detail

import androidx.compose.runtime.Composable

class NoteCompleteDateBannerContent(
    private val text: String,
    private val showAction: Boolean,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        NoteCompleteDateBanner(text, showAction)
    }
}
