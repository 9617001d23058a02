/*
 * Registers a lifecycle observer for as long as the composable stays composed, forwarding events
 * to the newest callback.
 */
package org.valnoria.mobile.ui.compose.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Calls [onEvent] with each lifecycle event of the composition's lifecycle owner while this is in the composition.
 */
@Composable
fun HandleLifecycle(onEvent: (owner: LifecycleOwner, event: Lifecycle.Event) -> Unit) {
    // A new onEvent lambda on recomposition is picked up without re-registering the observer.
    val currentOnEvent by rememberUpdatedState(onEvent)
    val lifecycleOwner = LocalLifecycleOwner.current
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { owner, event -> currentOnEvent(owner, event) }
        // A newly added observer first receives the events that bring it up to the owner's current
        // state.
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }
}
