package org.valnoria.gliv.ux.circle.sharedList

import androidx.annotation.StringRes
import org.valnoria.liv.R

/**
 * The kinds of items a circle's shared list shows; title is the list's title. Activities open the event list.
 */
enum class SharedListType(@StringRes val title: Int) {
    ACTIVITY(R.string.circle_feed_drawer_activities),
    NOTES(R.string.circle_feed_drawer_notes),
    MEDIA(R.string.circle_feed_drawer_media),
    DISCOVER(R.string.circle_feed_drawer_discover_articles),
    INVITES(R.string.activity_section_invited),
}
