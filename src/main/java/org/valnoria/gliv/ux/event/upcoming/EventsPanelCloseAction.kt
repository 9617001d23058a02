/*
 * Callback bound to one event item that reports that item to onChange with false.
 */
package org.valnoria.gliv.ux.event.upcoming

class EventsPanelCloseAction(private val onChange: (EventItem, Boolean) -> Unit, private val item: EventItem): () -> Unit {
    override fun invoke() { onChange(item, false) }
}
