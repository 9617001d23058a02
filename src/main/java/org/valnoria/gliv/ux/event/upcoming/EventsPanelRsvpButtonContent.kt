/*
 * Composable lambda that renders RsvpButton with the stored click callback. It ignores the
 * Composer and change-flag arguments.
 */
package org.valnoria.gliv.ux.event.upcoming

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

class EventsPanelRsvpButtonContent(private val onClick: () -> Unit): @Composable (Composer?, Int) -> Unit {
    @Composable override fun invoke(composer: Composer?, changed: Int) { RsvpButton(onClick = onClick) }
}
