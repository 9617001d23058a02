package org.valnoria.mobile.ui.widget.input

import android.text.Editable
import android.text.TextWatcher
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Use [TextView.textWatcherFlowDebounced] function extension
 */
@Deprecated("Use TextView.textWatcherFlowDebounced() function extension")
class DelayTextWatcher(private val delayMs: Long = DEFAULT_DELAY, private val postImmediate: Boolean = false) : TextWatcher {

    companion object {
        const val DEFAULT_DELAY = 300L
    }

    private var job: Job? = null

    private val _delayedLiveData = object : MutableLiveData<CharSequence>() {
        // When the last active observer leaves, the pending post is dropped so no stale value
        // arrives later.
        override fun onInactive() {
            job?.cancel()
            super.onInactive()
        }
    }

    private val _immediateLiveData: MutableLiveData<CharSequence> = MutableLiveData()

    /**
     * A [LiveData] that will only be updated with the new Editable text when the
     * text has not changed for the specified [delayMs].
     */
    val liveData: LiveData<CharSequence>
        get() = _delayedLiveData

    /**
     * A [LiveData] that will be updated with the new Editable text immediately
     * after it is changed.
     *
     * This [LiveData] will only be updated when [postImmediate] is true
     */
    val immediateLiveData: LiveData<CharSequence>
        get() = _immediateLiveData

    override fun afterTextChanged(s: Editable) {}

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
        // Each change cancels the pending post, so only text that stays unchanged for delayMs
        // reaches liveData; typing every 100ms with the 300ms default posts nothing until typing
        // stops.
        job?.cancel()
        job = GlobalScope.launch(Dispatchers.Main) {
            delay(delayMs)

            // The captured CharSequence is the live Editable, so observers see its contents at
            // delivery time, not a copy from when it changed.
            _delayedLiveData.postValue(charSequence)
        }

        // Posted with no delay and not cancelled, so immediateLiveData receives every change while
        // liveData receives only the settled one.
        if (postImmediate) {
            _immediateLiveData.postValue(charSequence)
        }
    }

    /**
     * This is a deprecated method, use [liveData] property
     */
    @Deprecated("Use liveData property", ReplaceWith("liveData"))
    fun asLiveData(): LiveData<CharSequence> = liveData
}
