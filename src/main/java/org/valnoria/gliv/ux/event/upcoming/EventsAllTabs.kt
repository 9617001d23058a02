package org.valnoria.gliv.ux.event.upcoming

import androidx.annotation.StringRes
import org.valnoria.liv.R

/**
 * The tabs of the all-activities panel, in the order they are drawn; Upcoming is the first and default.
 */
enum class EventsAllTabs(@StringRes val titleId: Int) {
    Upcoming(R.string.activities_tab_upcoming),
    Past(R.string.activities_tab_past),
}
