package org.valnoria.gliv.ux.event.upcoming

import androidx.annotation.StringRes
import org.valnoria.liv.R

/**
 * The tabs of the all-activities panel, in the order they are drawn; Upcoming is the first and default.
 * titleId is the tab's title, analyticEvent the event posted when it is selected.
 */
enum class EventsAllTabs(@StringRes val titleId: Int, val analyticEvent: String) {
    Upcoming(R.string.activities_tab_upcoming, "Upcoming Tab Tapped"),
    Past(R.string.activities_tab_past, "Past Tab Tapped"),
}
