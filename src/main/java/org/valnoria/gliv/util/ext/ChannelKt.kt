/*
 * Sends to a channel, skipping the send when the channel is already closed and swallowing
 * cancellation; the async form launches the send in the given scope and returns at once.
 */
package org.valnoria.gliv.util.ext

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.launch

suspend inline fun <T> SendChannel<T>.safeSend(t: T) {
    try {
        if (!isClosedForSend) {
            send(t)
        }
    } catch (e: CancellationException) {
        // ignore
    }
}

fun <T> SendChannel<T>.safeSendAsync(t: T, scope: CoroutineScope) {
    scope.launch {
        try {
            if (!isClosedForSend) {
                send(t)
            }
        } catch (e: CancellationException) {
            // ignore
        }
    }
}
