/*
 * Behaves exactly like NoteCompleteDateBannerContent: it stores text and a flag and renders
 * NoteCompleteDateBanner with them on invoke.
 */
package org.valnoria.gliv.ux.note.detail

import androidx.compose.runtime.Composable

class NoteCompleteDateBannerContentB(
    private val text: String,
    private val showAction: Boolean,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        NoteCompleteDateBanner(text, showAction)
    }
}
