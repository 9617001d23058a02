package org.valnoria.mobile.util

import java.util.Locale

class LdsTimeUtil {

    /**
     * Formats a length of time in milliseconds as a media clock: "m:ss", or "h:mm:ss" from one hour on.
     */
    fun formatMediaInterval(milliseconds: Long): String {
        val totalSeconds = (milliseconds.coerceAtLeast(0) + 500) / 1000
        val hours = totalSeconds / 3600
        val minutes = totalSeconds % 3600 / 60
        val seconds = totalSeconds % 60
        return if (hours > 0) String.format(Locale.getDefault(), "%d:%02d:%02d", hours, minutes, seconds)
        else String.format(Locale.getDefault(), "%d:%02d", minutes, seconds)
    }
}
