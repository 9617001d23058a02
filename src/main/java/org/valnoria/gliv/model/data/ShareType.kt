/*
 * Pairs each shareable content kind with a label string and an icon. The constants fall into two
 * groups, and only the first is collected in DISCOVER_TYPES. Several constants share one drawable,
 * so an icon alone does not tell you the type.
 */
package org.valnoria.gliv.model.data

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import org.valnoria.gliv.R

enum class ShareType(@StringRes val nameId: Int, @DrawableRes val iconId: Int) {
    ARTICLE(R.string.content_discover_article, R.drawable.ic_content_24),
    HQIMAGE(R.string.content_discover_image, R.drawable.ic_outline_image_24),
    AUDIO(R.string.content_discover_audio, R.drawable.ic_headset_24),
    /**
     * TRACK and AUDIO share the headset icon and differ only in their label.
     */
    TRACK(R.string.content_discover_track, R.drawable.ic_headset_24),
    VIDEO(R.string.content_discover_video, R.drawable.ic_video_24),
    GOAL_IDEA(R.string.content_discover_goal, R.drawable.ic_goal_24dp),
    ACTIVITY_IDEA(R.string.content_discover_activity, R.drawable.ic_event_24),
    ANNOUNCEMENT(R.string.content_discover_announcement, R.drawable.ic_content_24),
    IMAGE(R.string.content_user_image, R.drawable.ic_outline_image_24),
    EVENT(R.string.content_user_activity, R.drawable.ic_event_24),
    IMPRESSION(R.string.content_user_thought, R.drawable.ic_glma_impression_24dp),
    GOAL(R.string.content_user_goal, R.drawable.ic_goal_24dp),
    REFLECTION(R.string.content_user_reflection, R.drawable.ic_glma_impression_24dp),
    STEP(R.string.content_user_step, R.drawable.ic_goal_24dp);

    companion object {
        /**
         * Holds exactly the first eight constants in declaration order. IMAGE through STEP are
         * left out, so code that iterates this list never sees user content types.
         */
        val DISCOVER_TYPES = listOf(ARTICLE, HQIMAGE, AUDIO, TRACK, VIDEO, GOAL_IDEA, ACTIVITY_IDEA, ANNOUNCEMENT)
        /**
         * Alias for IMPRESSION, not a new value. It is the same instance, so comparing with ==
         * matches IMPRESSION.
         */
        val THOUGHT = IMPRESSION
    }
}
