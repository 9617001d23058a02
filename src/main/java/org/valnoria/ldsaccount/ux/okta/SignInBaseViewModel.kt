/*
 * Subclasses call sendEvent, which launches a coroutine in viewModelScope to send into a channel
 * that the Activity reads through eventChannel, and onCleared closes it.
 */
package org.valnoria.ldsaccount.ux.okta

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.launch

/**
 * This class exists only to pass sign in events from the ViewModels to the Activity.
 */
abstract class SignInBaseViewModel<T>(application: Application) : AndroidViewModel(application) {
    /**
     * Unbuffered: each send suspends until a receiver takes the event.
     */
    private val _eventChannel = Channel<T>()
    val eventChannel: ReceiveChannel<T> = _eventChannel

    /**
     * Returns the Job so a caller can cancel an event still waiting for a receiver.
     */
    protected fun sendEvent(event: T): Job {
        return viewModelScope.launch {
            _eventChannel.send(event)
        }
    }

    override fun onCleared() {
        _eventChannel.close()
        super.onCleared()
    }
}
