package org.valnoria.gliv.ui.util

import android.content.Context
import java.time.format.DateTimeFormatter

class DateFormatUtil(
    private val context: Context,
) {
    companion object {
        val DAY_OF_MONTH = DateTimeFormatter.ofPattern("d")
        val DAY_OF_WEEK = DateTimeFormatter.ofPattern("E")
    }
}
