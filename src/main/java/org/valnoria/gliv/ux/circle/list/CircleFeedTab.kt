package org.valnoria.gliv.ux.circle.list

import androidx.annotation.StringRes
import org.valnoria.liv.R

/**
 * The tabs of a children's circle feed, in the order they are drawn: the youth's conversation and the parents'.
 * titleId is the tab's title, analyticEvent the event posted when it is selected.
 */
enum class CircleFeedTab(@StringRes val titleId: Int, val analyticEvent: String) {
    Youth(R.string.circle_feed_tab_youth, "Youth Tab Tapped"),
    Parents(R.string.circle_feed_tab_parents, "Parents Tab Tapped"),
}
