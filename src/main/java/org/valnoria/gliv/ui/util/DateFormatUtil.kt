/*
 * Injectable holder of the application context with shared day-of-month and short weekday
 * formatters. These formatters are fixed to the default locale when the companion initializes.
 */
package org.valnoria.gliv.ui.util

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import java.time.format.DateTimeFormatter

class DateFormatUtil @Inject constructor(
    @ApplicationContext val context: Context,
) {
    companion object {
        val DAY_OF_MONTH = DateTimeFormatter.ofPattern("d")
        val DAY_OF_WEEK = DateTimeFormatter.ofPattern("E")
    }
}
