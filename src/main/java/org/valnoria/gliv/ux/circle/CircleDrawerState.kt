/*
 * Hides whether the circle sidebar is backed by a plain boolean flag or by a modal DrawerState, so
 * open, close and isOpen act on whichever one is set; only open posts an analytics event.
 */
package org.valnoria.gliv.ux.circle

import androidx.compose.material3.DrawerState
import androidx.compose.material3.DrawerValue
import androidx.compose.runtime.MutableState
import org.valnoria.gliv.analytics.Analytics

data class CircleDrawerState(
    val analytics: Analytics? = null,
    val drawerOpen: MutableState<Boolean>? = null,
    val drawerState: DrawerState? = null,
) {
    /**
     * The flag is checked first if both are set, and with neither set the drawer reads as closed.
     */
    val isOpen: Boolean
        get() = drawerOpen?.value ?: drawerState?.run { currentValue == DrawerValue.Open }
        ?: false

    suspend fun open() {
        drawerState?.open()
        drawerOpen?.value = true
        analytics?.postEvent("Tap Circle Sidebar")
    }

    suspend fun close() {
        drawerState?.close()
        drawerOpen?.value = false
    }
}
