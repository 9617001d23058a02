/*
 * Lists the two tabs of the details/progress view, each paired with the string resource for its
 * label.
 */
package org.valnoria.gliv.ux.reminder.progress

import androidx.annotation.StringRes
import org.valnoria.gliv.R

enum class DetailsProgressTab(
    @StringRes val stringId: Int
) {
    DETAILS(R.string.step_edit_details),
    PROGRESS(R.string.step_edit_progress),
    ;

    companion object {
        /**
         * Always 2, matching the entries above.
         */
        val size = values().size
        /**
         * Maps 0 to DETAILS and 1 to PROGRESS; any other ordinal throws
         * ArrayIndexOutOfBoundsException.
         */
        fun fromOrdinal(ordinal: Int): DetailsProgressTab = values()[ordinal]
    }
}
