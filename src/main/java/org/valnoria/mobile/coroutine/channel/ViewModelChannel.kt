package org.valnoria.mobile.coroutine.channel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

/**
 * A channel of one-off actions from a view model to its screen; each action is received once.
 */
class ViewModelChannel<E>(
    private val viewModel: ViewModel,
    private val channel: Channel<E> = Channel(Channel.UNLIMITED),
) : Channel<E> by channel {

    /** Sends [element] from the view model's scope without suspending the caller. */
    fun sendAsync(element: E): Job = viewModel.viewModelScope.launch { channel.send(element) }
}
