/*
 * Maps each tab's ordinal position to its string resource; fromOrdinal throws on any position
 * outside 0 until size.
 */
package org.valnoria.gliv.ux.note.progress

import org.valnoria.gliv.R

enum class DetailsProgressTab(val stringId: Int) {
    DETAILS(R.string.step_edit_details),
    PROGRESS(R.string.step_edit_progress);

    companion object {
        fun fromOrdinal(ordinal: Int): DetailsProgressTab = values()[ordinal]
        val size = values().size
    }
}
