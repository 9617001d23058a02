/*
 * Holds a content list and a click callback, and renders ActivityIdeas with them when invoked as a
 * composable lambda. The Composer and change arguments are unused.
 */
package org.valnoria.gliv.ux.event.upcoming

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import org.valnoria.gliv.model.data.Content

class EventsPanelActivityIdeas(private val list: List<Content>, private val function: (Content) -> Unit): @Composable (Composer?, Int) -> Unit {
    @Composable override fun invoke(composer: Composer?, changed: Int) { ActivityIdeas(list = list, onClick = function) }
}
