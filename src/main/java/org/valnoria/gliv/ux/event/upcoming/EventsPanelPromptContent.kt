/*
 * Composable lambda that shows EventsPrompt with the stored dismiss callback. It ignores the
 * Composer and change-flag arguments.
 */
package org.valnoria.gliv.ux.event.upcoming

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

internal class EventsPanelPromptContent(private val onDismiss: () -> Unit): @Composable (Composer?, Int) -> Unit {
    @Composable override fun invoke(composer: Composer?, changed: Int) { EventsPrompt(onDismiss) }
}
