package org.valnoria.gliv.model.data

import java.time.Clock

class Debouncer(private val debounceMsec: Int = DEFAULT_DEBOUNCE_MSEC, private val clock: Clock = Clock.systemDefaultZone()) {

    companion object {
        const val DEFAULT_DEBOUNCE_MSEC = 250
    }

    /**
     * Zero means the block has never run.
     */
    private var lastTime = 0L

    /**
     * Execute the [block] immediately unless it was already executed within the debounce period.
     *
     * ## First Call
     *
     * When this method is called for the first time, the [block] is executed immediately.
     *
     * ## Return Value from 1st call
     *
     * TRUE is always returned.
     *
     * ## Second -- and Subsequent Calls
     *
     * Calls made before the debounce period (see [debounceMsec]) has elapsed since the last
     * execution are ignored.
     *
     * ## Return Value from Subsequent calls
     *
     * The return value will always be FALSE unless the debounce period has been exceeded.
     *
     * ## USAGE EXAMPLE
     *
     * ```
     * debouncer.debounce {
     *    // heavy or time-consuming work goes here!
     * }
     * ```
     *
     * @param block
     *
     * @return a boolean TRUE value for the initial call or once the debounce period has been
     * exceeded; otherwise FALSE
     */
    @Suppress("unused")
    fun debounce(block: () -> Unit = { }): Boolean {
        val now = clock.millis()
        // Whether there has been NO PREVIOUS EXECUTION, or else the "debounce period" has elapsed.
        val ok = lastTime == 0L || now - lastTime >= debounceMsec
        if (ok) {
            // Only calls that run reset the window, so ignored calls don't extend it.
            lastTime = now
            block()
        }
        return ok
    }
}
