package org.valnoria.gliv.model.data

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Wraps the code calling the block with a delay. It postpones
 * the call long enough to ignore bursts of calls.
 */
@Suppress("unused")
class Settler(
    private val scope: CoroutineScope,
    private val msDelay: Int = DEFAULT_DELAY_MS,
    private val isUnitTest: Boolean = false
) {
    private var job: Job? = null
    fun runDelayed(block: () -> Unit) {
        // Unit tests run the block at once, with no delay and no coroutine.
        if (isUnitTest) {
            block()
        } else {
            // Cancelling the pending job means only the last call in a burst runs, after msDelay
            // milliseconds of quiet.
            job?.cancel()
            job = scope.launch {
                delay(msDelay.toLong())
                // Skips the block if this job was cancelled during the delay.
                if (!isActive) return@launch
                block()
            }
        }
    }

    companion object {
        const val DEFAULT_DELAY_MS = 250
    }
}
