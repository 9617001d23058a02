/*
 * Lists the empty, error and sign-in states a screen can show, each entry bundling resource IDs
 * for an icon or illustration, a title, a subtitle and up to two buttons. A 0 in any ID field
 * marks that part as absent, and the lottie spec is derived from lottieId by the same rule. No
 * entry sets both iconId and imageId, and only three activity entries give a separate dark-theme
 * image. NOT_EMPTY leaves every field at its default.
 */
package org.valnoria.gliv.ui.widget

import androidx.annotation.DrawableRes
import androidx.annotation.RawRes
import androidx.annotation.StringRes
import com.airbnb.lottie.compose.LottieCompositionSpec
import org.valnoria.gliv.R

/**
 * Every parameter has a default, so an entry names only the parts it shows. darkImageId defaults
 * to the imageId passed for the same entry, so an entry without a dark variant uses its light
 * image in both themes.
 */
enum class EmptyState(
    @DrawableRes val iconId: Int = 0,
    @StringRes val titleId: Int = 0,
    @StringRes val subtitleId: Int = 0,
    @DrawableRes val imageId: Int = 0,
    @StringRes val buttonId: Int = 0,
    @StringRes val buttonId2: Int = 0,
    @DrawableRes val darkImageId: Int = imageId,
    val buttonId2Enabled: Boolean = true,
    @RawRes val lottieId: Int = 0,
    val lottieIterations: Int = 1,
) {
    /**
     * Shares its title string with DISCOVER_NETWORK but also carries a subtitle.
     */
    ACCOUNT(
        iconId = R.drawable.ic_outline_info_24,
        titleId = R.string.discover_empty_state_title_no_network,
        subtitleId = R.string.account_empty_state_offline_text,
    ),
    /**
     * One of three entries that set an explicit dark image; its arguments are identical to
     * ACTIVITIES_EMPTY.
     */
    ACTIVITIES_UPCOMING_EMPTY(
        titleId = R.string.circles_activities_empty_title,
        subtitleId = R.string.circles_activities_empty_text,
        imageId = R.drawable.ic_empty_circles_activities,
        darkImageId = R.drawable.ic_empty_circles_activities_dark
    ),
    /**
     * Uses the same images as ACTIVITIES_UPCOMING_EMPTY with different title and subtitle strings.
     */
    ACTIVITIES_PAST_EMPTY(
        titleId = R.string.activities_past_empty_title,
        subtitleId = R.string.activities_past_empty_text,
        imageId = R.drawable.ic_empty_circles_activities,
        darkImageId = R.drawable.ic_empty_circles_activities_dark
    ),
    /**
     * Uses the same circles icon as CIRCLES_RESTRICTED, CIRCLES_SELECT, CIRCLES_SETUP,
     * CIRCLES_WAITING and CIRCLES_NETWORK.
     */
    CIRCLE_ADMINISTRATION(
        iconId = R.drawable.ic_circles_24dp,
        titleId = R.string.circle_administration_empty_title,
        subtitleId = R.string.circle_administration_empty_text
    ),
    /**
     * buttonId adds one button; buttonId2 stays 0, so no second button is described.
     */
    DISCOVER_NO_CONTENT(
        iconId = R.drawable.ic_content_24,
        titleId = R.string.discover_empty_state_title,
        subtitleId = R.string.discover_no_content_text,
        buttonId = R.string.action_refresh
    ),
    DISCOVER_TIMEOUT(
        iconId = R.drawable.ic_outline_info_24,
        titleId = R.string.discover_timeout_title,
        subtitleId = R.string.discover_timeout_text
    ),
    /**
     * Shown in the detail pane of a two-pane page while nothing is selected.
     */
    GENERAL_DETAIL_ON_PANEL(subtitleId = R.string.general_detail_on_panel_text),
    /**
     * Arguments identical to GOAL_MY_GOAL; the two remain distinct constants with different
     * ordinals.
     */
    GOAL_UPCOMING(
        titleId = R.string.goals_upcoming_empty_title,
        subtitleId = R.string.goals_upcoming_empty_text,
        imageId = R.drawable.ic_empty_goals_upcoming
    ),
    MY_LIFE(
        titleId = R.string.my_life_empty_title,
        subtitleId = R.string.my_life_empty_text,
        imageId = R.drawable.ic_empty_thoughts
    ),
    /**
     * Arguments identical to THOUGHT_SEARCH; THOUGHT_WELCOME_SEARCH shares the image with its own
     * strings.
     */
    MY_LIFE_EMPTY_SEARCH(
        titleId = R.string.thoughts_search_empty_state_title,
        subtitleId = R.string.thoughts_search_empty_state_text,
        imageId = R.drawable.ic_empty_thought_search
    ),
    THOUGHT_WELCOME_SEARCH(
        titleId = R.string.thought_welcome_search_title,
        subtitleId = R.string.thought_welcome_search_text,
        imageId = R.drawable.ic_empty_thought_search
    ),
    /**
     * Reuses the upcoming-goals image with its own strings.
     */
    TODAY(
        titleId = R.string.today_empty_title,
        subtitleId = R.string.today_empty_text,
        imageId = R.drawable.ic_empty_goals_upcoming
    ),
    ACTIVITY_MISSING(
        iconId = R.drawable.ic_event_24,
        titleId = R.string.activity_missing_title,
        subtitleId = R.string.activity_missing_text,
    ),
    /**
     * Same arguments as ACTIVITIES_UPCOMING_EMPTY, yet an equality check between the two constants
     * is false.
     */
    ACTIVITIES_EMPTY(
        titleId = R.string.circles_activities_empty_title,
        subtitleId = R.string.circles_activities_empty_text,
        imageId = R.drawable.ic_empty_circles_activities,
        darkImageId = R.drawable.ic_empty_circles_activities_dark
    ),

    CIRCLE_FEED(
        titleId = R.string.circle_feed_empty_state_title,
        subtitleId = R.string.circle_feed_empty_state_text,
        imageId = R.drawable.ic_empty_circles_conversation
    ),
    CIRCLES_RESTRICTED(
        iconId = R.drawable.ic_circles_24dp,
        titleId = R.string.circles_empty_state_access_removed_title,
        subtitleId = R.string.circles_request_access_info,
        buttonId = R.string.circles_action_review_code_of_conduct
    ),
    /**
     * Shares its illustration with CIRCLES_UNAVAILABLE.
     */
    CIRCLES_SIGNIN(
        titleId = R.string.circle_signin_title,
        subtitleId = R.string.circle_signin_subtitle,
        imageId = R.drawable.ic_empty_circle_sign_in,
        buttonId = R.string.circle_signin_action
    ),
    /**
     * Has no title: titleId stays 0, so only the icon and subtitle are set.
     */
    CIRCLES_SELECT(iconId = R.drawable.ic_circles_24dp, subtitleId = R.string.circle_share_need_setup),
    CIRCLES_SETUP(
        iconId = R.drawable.ic_circles_24dp,
        titleId = R.string.circles_empty_state_need_setup_title,
        subtitleId = R.string.circles_empty_state_need_setup_subtitle,
        buttonId = R.string.circles_empty_state_action
    ),
    /**
     * The only entry that sets buttonId2; buttonId2Enabled keeps its default of true.
     */
    CIRCLES_UNAVAILABLE(
        titleId = R.string.circles_empty_state_unavailable_title,
        subtitleId = R.string.circles_empty_state_unavailable_subtitle,
        imageId = R.drawable.ic_empty_circle_sign_in,
        buttonId = R.string.circles_empty_state_unavailable_action_add,
        buttonId2 = R.string.circles_empty_state_unavailable_action_find
    ),
    CIRCLES_WAITING(
        iconId = R.drawable.ic_circles_24dp,
        titleId = R.string.circles_status_waiting_title,
        subtitleId = R.string.circles_status_waiting_text
    ),
    CIRCLES_NETWORK(
        iconId = R.drawable.ic_circles_24dp,
        titleId = R.string.circles_empty_state_network_title,
        subtitleId = R.string.circles_empty_state_network_subtitle
    ),
    CONTENT_MISSING(
        iconId = R.drawable.ic_content_24,
        titleId = R.string.content_missing_title,
        subtitleId = R.string.content_missing_text
    ),
    /**
     * Same title string as DISCOVER_NO_CONTENT, with a different subtitle and button.
     */
    DISCOVER_FEED(
        iconId = R.drawable.ic_content_24,
        titleId = R.string.discover_empty_state_title,
        subtitleId = R.string.discover_empty_state_text,
        buttonId = R.string.discover_empty_state_action_feed_preferences
    ),
    /**
     * Has no subtitle; subtitleId stays 0.
     */
    DISCOVER_NETWORK(
        iconId = R.drawable.ic_outline_info_24,
        titleId = R.string.discover_empty_state_title_no_network
    ),
    DISCOVER_SEARCH(
        iconId = R.drawable.ic_empty_discover_search,
        titleId = R.string.discover_empty_state_title_suggested,
        subtitleId = R.string.discover_empty_state_subtitle_suggested
    ),
    ENTRY_MISSING(
        iconId = R.drawable.ic_book_menu_24dp,
        titleId = R.string.entry_missing_title,
        subtitleId = R.string.entry_missing_text
    ),
    /**
     * Sets no icon, image or lottieId, so lottieCompositionSpec is null and only the two strings
     * describe it.
     */
    FEED_PREFERENCES(
        titleId = R.string.feed_prefs_unavailable_empty_state_title,
        subtitleId = R.string.feed_prefs_unavailable_empty_state_subtitle
    ),
    GOAL_MY_GOAL(
        titleId = R.string.goals_upcoming_empty_title,
        subtitleId = R.string.goals_upcoming_empty_text,
        imageId = R.drawable.ic_empty_goals_upcoming
    ),
    GOAL_ACTIVE_LIST(
        titleId = R.string.goals_active_empty_title,
        subtitleId = R.string.goals_active_empty_text,
        imageId = R.drawable.ic_empty_goals_area_of_growth
    ),
    GOAL_COMPLETED_LIST(
        titleId = R.string.goals_complete_empty_title,
        subtitleId = R.string.goals_complete_empty_text,
        imageId = R.drawable.ic_empty_goals_completed
    ),
    MY_FAVORITES_ANONYMOUS(
        iconId = R.drawable.ic_outline_heart_24,
        titleId = R.string.favorite_anonymous_title,
        subtitleId = R.string.favorite_anonymous_subtitle,
        buttonId = R.string.signin
    ),
    MY_FAVORITES_EMPTY(
        titleId = R.string.favorite_empty_title,
        subtitleId = R.string.favorite_empty_subtitle,
        imageId = R.drawable.ic_empty_discovery_favorite
    ),
    /**
     * Every field keeps its default: all resource IDs are 0, lottieIterations is 1 and
     * lottieCompositionSpec is null.
     */
    NOT_EMPTY,
    THOUGHT_LIST(
        titleId = R.string.thought_empty_state_title,
        subtitleId = R.string.thought_empty_state_subtitle,
        imageId = R.drawable.ic_empty_thoughts
    ),
    /**
     * Arguments identical to MY_LIFE_EMPTY_SEARCH.
     */
    THOUGHT_SEARCH(
        titleId = R.string.thoughts_search_empty_state_title,
        subtitleId = R.string.thoughts_search_empty_state_text,
        imageId = R.drawable.ic_empty_thought_search
    );

    /**
     * The animation shown when the entry has neither icon nor image; null when it has none.
     */
    val lottieCompositionSpec: LottieCompositionSpec?
        get() = lottieId.takeIf { it != 0 }?.let { LottieCompositionSpec.RawRes(it) }
}
