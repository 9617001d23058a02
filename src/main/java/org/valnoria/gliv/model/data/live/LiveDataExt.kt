/*
 * Blocks the calling thread until a LiveData or Flow delivers a value or the timeout passes, then
 * returns what it holds, or null if nothing arrived in time. Each function uses a one-count latch
 * that its observer or collector releases on the first emission.
 */
package org.valnoria.gliv.model.data.live

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow

fun <T> LiveData<T>.awaitValue(secondsToWait: Long = 2L): T? {
    var value: T? = null
    val latch = CountDownLatch(1) // will count down after the first emit

    observeForever(object : Observer<T> {
        override fun onChanged(changedValue: T) {
            value = changedValue
            latch.countDown()
            // The observer removes itself after the first change, so later emissions cannot
            // overwrite the returned value.
            this@awaitValue.removeObserver(this)
        }
    })

    // This waits at most secondsToWait seconds. With the default of 2, a value that first arrives
    // after 2 s is not returned.
    latch.await(secondsToWait, TimeUnit.SECONDS)

    return value
}

fun <T> Flow<T>.collectValue(secondsToWait: Long = 2L): T? {
    var value: T? = null
    val latch = CountDownLatch(1)

    val job = GlobalScope.launch(Dispatchers.IO) {
        collect {
            value = it
            latch.countDown()
        }
    }

    latch.await(secondsToWait, TimeUnit.SECONDS)
    // Collection keeps running until this cancel, so a later emission can replace the first value
    // before the function returns.
    job.cancel()

    return value
}
