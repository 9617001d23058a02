/*
 * Item callback that ignores its event item and does nothing.
 */
package org.valnoria.gliv.ux.event.upcoming

class EventsPanelNoOpItemAction: (EventItem) -> Unit {
    override fun invoke(it: EventItem) {}
}
