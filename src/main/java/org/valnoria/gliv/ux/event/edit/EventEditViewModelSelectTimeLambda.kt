/*
 * Stores the picked start time and derives endTime from it, then closes the picker. A null time
 * clears both values.
 */
package org.valnoria.gliv.ux.event.edit

import kotlin.time.Duration
import kotlin.time.toJavaDuration
import kotlinx.datetime.LocalTime
import kotlinx.datetime.toJavaLocalTime
import kotlinx.datetime.toKotlinLocalTime

internal class EventEditViewModelSelectTimeLambda(
    private val viewModel: EventEditViewModel,
    private val duration: Duration,
) : (LocalTime?) -> Unit {
    override fun invoke(localTime: LocalTime?) {
        viewModel.startTime = localTime
        // Adds the duration through java.time, which wraps past midnight. For example, 23:00 plus
        // 2 hours gives 01:00.
        viewModel.endTime = localTime?.let { it.toJavaLocalTime().plus(duration.toJavaDuration()).toKotlinLocalTime() }
        viewModel.closeSelectDateTimeDialog()
    }
}
