/*
 * Lifecycle observer callback that calls onResume on the stored EventsState only for ON_RESUME. It
 * ignores every other event and the owner.
 */
package org.valnoria.gliv.ux.event.upcoming

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

internal class EventsPanelLifecycleResume(private val state: EventsState): (LifecycleOwner, Lifecycle.Event) -> Unit {
    override fun invoke(owner: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_RESUME) { state.onResume() }
    }
}
