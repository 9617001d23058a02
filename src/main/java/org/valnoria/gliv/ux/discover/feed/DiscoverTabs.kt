/*
 * Lists the discover tabs in page order, each with its title string resource.
 */
package org.valnoria.gliv.ux.discover.feed

import androidx.annotation.StringRes
import org.valnoria.gliv.R

enum class DiscoverTabs(@StringRes val titleId: Int) {
  ALL(R.string.discover_tab_title_all),
  MY_FAVORITES(R.string.discover_tab_title_my_favorites),
}
