/*
 * Zero-argument callback that sends its bound event item to onItemClick.
 */
package org.valnoria.gliv.ux.event.upcoming

class EventsPanelSelectItemActionTwo(private val onItemClick: (EventItem) -> Unit, private val item: EventItem): () -> Unit {
    override fun invoke() { onItemClick(item) }
}
