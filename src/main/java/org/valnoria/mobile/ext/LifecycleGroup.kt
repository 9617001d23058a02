package org.valnoria.mobile.ext

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * Ties collectors to one lifecycle: each runs while the owner is at least in the given state, is cancelled when the
 * owner drops below it and starts again when the owner comes back.
 */
class LifecycleGroup(val lifecycleOwner: LifecycleOwner) {

    /** A fragment's collectors follow its view, so a recreated view gets fresh collectors. */
    constructor(fragment: Fragment) : this(fragment.viewLifecycleOwner)

    fun <T> Flow<T>.collectWhen(state: Lifecycle.State, action: suspend (T) -> Unit): Job =
        lifecycleOwner.lifecycleScope.launch {
            lifecycleOwner.repeatOnLifecycle(state) { collect { action(it) } }
        }

    fun <T> Flow<T>.collectWhenStarted(action: suspend (T) -> Unit): Job = collectWhen(Lifecycle.State.STARTED, action)

    /** Each item is received once; items sent while the owner is below [state] wait in the channel. */
    fun <T> ReceiveChannel<T>.receiveWhen(state: Lifecycle.State, action: suspend (T) -> Unit): Job =
        lifecycleOwner.lifecycleScope.launch {
            lifecycleOwner.repeatOnLifecycle(state) { for (item in this@receiveWhen) action(item) }
        }

    fun <T> ReceiveChannel<T>.receiveWhenStarted(action: suspend (T) -> Unit): Job = receiveWhen(Lifecycle.State.STARTED, action)
}
