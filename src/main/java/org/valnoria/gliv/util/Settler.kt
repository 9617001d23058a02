/*
 * Runs only the last block of a burst: each call cancels the pending job and schedules its block
 * after msDelay milliseconds in the scope.
 */
package org.valnoria.gliv.util

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class Settler(val scope: CoroutineScope, val msDelay: Int = 250) {

    private var job: Job? = null

    fun runDelayed(block: () -> Unit) {
        job?.cancel()
        job = scope.launch {
            delay(msDelay.toLong())
            if (isActive) {
                block()
            }
        }
    }
}
