package org.valnoria.gliv.ux.discover.home

import androidx.annotation.StringRes
import org.valnoria.gliv.model.data.CardType
import org.valnoria.liv.R

/**
 * The tabs of the Discover home, in the order they are drawn. Each feed tab pages the cards of its [cardType]
 * (all types when null); FAVORITES shows the saved cards instead. [analytic] names the tab in analytics events.
 */
enum class DiscoverTab(
    @StringRes val titleResId: Int,
    val cardType: CardType?,
    val analytic: String,
) {
    ALL(R.string.discover_tab_title_all, null, "All"),
    FAVORITES(R.string.discover_tab_title_my_favorites, null, "My Favorites"),
    MUSIC(R.string.discover_tab_title_music, CardType.AUDIO, "Music"),
    GOALS_IDEAS(R.string.discover_tab_title_goal_ideas, CardType.GOAL, "Goal Ideas"),
    ACTIVITY_IDEAS(R.string.discover_tab_title_activity_ideas, CardType.ACTIVITY, "Activity Ideas"),
    FSY_CONFERENCE(R.string.discover_tab_title_fsy_conference, CardType.FSY_CONFERENCE, "FSY Conference"),
    TEMPLE_READINESS(R.string.discover_tab_title_temple_readiness, CardType.TEMPLE_READINESS, "Temple Readiness"),
    ARTICLES(R.string.discover_tab_title_articles, CardType.ARTICLE, "Articles"),
    VIDEOS(R.string.discover_tab_title_videos, CardType.VIDEO, "Videos"),
    IMAGES(R.string.discover_tab_title_images, CardType.IMAGE, "Images"),
}
