/*
 * Holds error text and a modifier, rendering ShowRequiredDateError with them each time it is
 * invoked as composable content.
 */
package org.valnoria.gliv.ux.note.detail

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class ShowRequiredDateErrorContent(
    private val text: String,
    private val modifier: Modifier,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        ShowRequiredDateError(text, modifier)
    }
}
