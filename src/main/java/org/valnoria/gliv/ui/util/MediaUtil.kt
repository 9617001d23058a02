/*
 * Formats a media position in milliseconds as m:ss, or as h:mm:ss once it reaches an hour. Minutes
 * and seconds are padded to two digits as needed.
 */
package org.valnoria.gliv.ui.util

open class MediaUtil {
    companion object {
        fun toTimeString(timeMilliseconds: Long): String {
            // Integer division drops the milliseconds. For example, 3,725,400 ms is 3,725 s, which
            // gives 1 h, 2 min, 5 s and "1:02:05". 65,000 ms gives "1:05".
            var timeSecondsTmp = (timeMilliseconds / 1000).toInt()
            val hours = timeSecondsTmp / 3600
            timeSecondsTmp -= hours * 3600
            val minutes = timeSecondsTmp / 60
            timeSecondsTmp -= minutes * 60
            val seconds = timeSecondsTmp

            return when {
                // A zero or negative time is checked first and always prints "0:00".
                timeMilliseconds <= 0 -> "0:00"
                hours != 0 -> "$hours" + ":" + digits(minutes) + ":" + digits(seconds)
                else -> "$minutes" + ":" + digits(seconds)
            }
        }

        fun digits(i: Int): String =
            if (i > 9) {
                "$i"
            } else {
                "0$i"
            }
    }
}
