/*
 * Shows queued toasts through the navigator: one coroutine, restarted when the channel changes,
 * takes each ToastItem in turn and passes its text on; with no navigator nothing is received.
 */
package org.valnoria.gliv.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import kotlinx.coroutines.channels.Channel
import org.valnoria.gliv.ui.base.LocalNavigator

@Composable
fun ToastHandler(toastChannel: Channel<ToastItem>) {
    val navigator = LocalNavigator.current
    LaunchedEffect(toastChannel) {
        while (navigator != null) {
            val (text) = toastChannel.receive()
            navigator.showToast(text, true)
        }
    }
}
