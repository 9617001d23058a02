/*
 * Describes each kind of content card by a name string, an icon, a ratio and an optional
 * background drawable. Entries that set a background leave the name as the empty-string resource
 * and the ratio at 1. The background alone decides whether a card counts as injected or as
 * personal development.
 */
package org.valnoria.gliv.model.data

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import org.valnoria.gliv.R

/**
 * A background of 0 means none; both derived properties below test this field, so a new entry must
 * keep 0 unless it should count as injected.
 */
enum class CardType(
    @StringRes val nameId: Int = R.string.empty_string,
    @DrawableRes val iconId: Int,
    val ratio: Float = 1f,
    @DrawableRes val background: Int = 0
) {
    ARTICLE(R.string.content_discover_article, R.drawable.ic_content_24, 1.6f),
    GOAL(R.string.content_discover_goal, R.drawable.ic_goal_24dp, 1.6f),
    INVITATION(R.string.content_discover_goal, R.drawable.ic_goal_24dp, 1.6f),
    ACTIVITY(R.string.content_discover_activity, R.drawable.ic_content_24, 1.6f),
    AUDIO(R.string.content_discover_audio, R.drawable.ic_headset_24),
    IMAGE(R.string.content_discover_image, R.drawable.ic_outline_image_24, 0.8333333333333334f),
    VIDEO(R.string.content_discover_video, R.drawable.ic_video_24, 16f / 9f),
    /**
     * Entries from here through DAILY_SCRIPTURE give only an icon and a background, so isInjected
     * is true for these six and false for every other entry.
     */
    SERVICE_AND_ACTIVITIES(iconId = R.drawable.ic_gvl_calendar_24dp, background = R.drawable.cyd_injected_service),
    QUESTION(iconId = R.drawable.ic_outline_chat_bubble_24, background = R.drawable.cyd_injected_question),
    GET_STARTED(iconId = R.drawable.ic_rocket_24dp, background = R.drawable.cyd_injected_start),
    PERSONAL_DEVELOPMENT(iconId = R.drawable.ic_book_menu_24dp, background = R.drawable.cyd_injected_personal),
    GOSPEL_LEARNING(iconId = R.drawable.ic_gvl_bookpublished_24dp, background = R.drawable.cyd_injected_learning),
    DAILY_SCRIPTURE(iconId = R.drawable.ic_gvl_bookpublished_24dp, background = R.drawable.cyd_injected_scripture),
    ACTIVITY_IDEA(R.string.content_discover_activity, R.drawable.ic_event_24, 1.6f),
    GOAL_IDEA(R.string.content_discover_goal, R.drawable.ic_goal_24dp, 1.6f),
    MESSAGE(R.string.content_discover_article, R.drawable.ic_content_24, 1.6f),
    STORY(R.string.content_discover_article, R.drawable.ic_content_24, 1.6f),
    TALK(R.string.content_discover_article, R.drawable.ic_content_24, 1.6f),
    ONLINE_EVENT(R.string.content_discover_activity, R.drawable.ic_event_24, 1.6f),
    FSY_CONFERENCE(R.string.content_discover_article, R.drawable.ic_content_24, 1.6f),
    TEMPLE_READINESS(R.string.content_discover_article, R.drawable.ic_content_24, 1.6f),
    UNKNOWN(R.string.discover_card_unknown, R.drawable.ic_content_24, 10f);

    val isInjected: Boolean
        get() = background != 0

    /**
     * True only for PERSONAL_DEVELOPMENT, the one entry with this background; the test compares
     * resource ids, so any other entry given that drawable would match too.
     */
    val isPersonalDevelopment: Boolean
        get() = background == R.drawable.cyd_injected_personal
}
