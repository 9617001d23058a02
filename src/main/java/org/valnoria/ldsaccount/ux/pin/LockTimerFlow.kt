/*
 * Turns the stored unlock time into a stream of remaining lockout milliseconds, using -1 when no
 * lock is running. Each new unlock time cancels the current CountDownTimer and starts a fresh one.
 * When a timer finishes, it also resets the stored try count. The flow is conflated, so a slow
 * collector sees only the latest value.
 */
package org.valnoria.ldsaccount.ux.pin

import android.os.CountDownTimer
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.valnoria.ldsaccount.prefs.PinPrefs
import java.time.Instant
import java.time.temporal.ChronoUnit

@ExperimentalCoroutinesApi
fun lockTimerFlow(pinPrefs: PinPrefs): Flow<Long> = callbackFlow<Long> {
    var timer: CountDownTimer? = null
    launch {
        // collectLatest drops work for a superseded value, but the timer runs outside the
        // coroutine and must be cancelled explicitly.
        pinPrefs.unlockTimeFlow.collectLatest {
            timer?.cancel()
            val now = Instant.now()
            if (it != null) {
                // For example, an unlock time 30 s ahead gives 30000, with a tick about every 500
                // ms. A past time gives a negative duration, which CountDownTimer finishes at
                // once.
                val duration = ChronoUnit.MILLIS.between(now, it)
                timer = object : CountDownTimer(duration, 500) {
                    override fun onTick(millisUntilFinished: Long) {
                        trySendBlocking(millisUntilFinished)
                    }

                    override fun onFinish() {
                        pinPrefs.resetTryCount()
                        // -1 signals that no lock is active, both on natural expiry and for a null
                        // unlock time.
                        trySendBlocking(-1)
                    }
                }
                timer?.start()
            } else {
                trySendBlocking(-1)
            }
        }
    }
    // Stops the countdown when the collector leaves, so no further ticks or try-count resets
    // happen.
    awaitClose {
        timer?.cancel()
        timer = null
    }
}.buffer(Channel.CONFLATED)
