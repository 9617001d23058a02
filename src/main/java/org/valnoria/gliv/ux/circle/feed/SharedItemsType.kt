/*
 * Lists the four kinds of shared-item views, each tied to the string resource used as its title.
 */
package org.valnoria.gliv.ux.circle.feed

import androidx.annotation.StringRes
import org.valnoria.gliv.R

enum class SharedItemsType(@StringRes val title: Int) {
  ACTIVITY(R.string.circle_feed_drawer_activities),
  NOTES(R.string.circle_feed_drawer_notes),
  MEDIA(R.string.circle_feed_drawer_media),
  DISCOVER(R.string.circle_feed_drawer_discover_articles)
}
