/*
 * Throttles a block: each call runs it only when the interval has elapsed since the last run it
 * allowed, and reports whether it ran.
 */
package org.valnoria.gliv.util

import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant

class Debouncer(val debounceMsec: Duration = DEFAULT_DEBOUNCE_MSEC) {

    private val clock: Clock = Clock.System
    private var lastTime: Instant = Instant.DISTANT_PAST

    fun debounce(block: () -> Unit): Boolean {
        val now = clock.now()
        // The first call always acts; with 250 ms, calls at 0, 100 and 260 ms run at 0 and 260.
        val shouldAct = lastTime == Instant.DISTANT_PAST || now - lastTime >= debounceMsec

        if (shouldAct) {
            lastTime = now
            block()
        }
        return shouldAct
    }

    companion object {
        private val DEFAULT_DEBOUNCE_MSEC = 250.toDuration(DurationUnit.MILLISECONDS)
    }

}
