package org.valnoria.gliv.ux.auth.select

import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.util.ListenerSet

private class SelectAccountListenerEvent : ListenerSet.Event<Player.EventListener> {
    // Only checks that the listener is an AnalyticsListener; nothing else is dispatched.
    override fun invoke(listener: Player.EventListener) {
        // A listener that is not an AnalyticsListener makes this cast throw ClassCastException,
        // since no branch dispatches anything.
        when (listener as AnalyticsListener) {
            else -> {}
        }
    }
}
