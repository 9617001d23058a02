package org.valnoria.gliv.model.data

import androidx.annotation.StringRes
import org.valnoria.gliv.R

/**
 * The coarse kind of the post a reply quotes, stored with the reply; nameId names it in the
 * preview line.
 */
enum class ShareTypeOriginal(@StringRes val nameId: Int) {
    ARTICLE(R.string.content_discover_article),
    IMAGE(R.string.content_user_image),
    ANNOUNCEMENT(R.string.content_discover_announcement),
    EVENT(R.string.content_user_activity),
    REFLECTION(R.string.content_user_reflection),
    GOAL(R.string.content_user_goal),
    IMPRESSION(R.string.content_user_thought),
}

/**
 * Maps each current share type onto an older, coarser category; the when has no else branch, so a
 * new ShareType fails to compile until it is mapped.
 */
fun ShareType.toOriginalType() = when (this) {
    // These seven discover kinds all fall back to ARTICLE.
    ShareType.ARTICLE,
    ShareType.HQIMAGE,
    ShareType.AUDIO,
    ShareType.TRACK,
    ShareType.VIDEO,
    ShareType.GOAL_IDEA,
    ShareType.ACTIVITY_IDEA,
    -> ShareTypeOriginal.ARTICLE

    ShareType.IMAGE -> ShareTypeOriginal.IMAGE
    ShareType.ANNOUNCEMENT -> ShareTypeOriginal.ANNOUNCEMENT
    ShareType.EVENT -> ShareTypeOriginal.EVENT

    ShareType.REFLECTION -> ShareTypeOriginal.REFLECTION
    // GOAL and STEP are both treated as GOAL.
    ShareType.GOAL,
    ShareType.STEP,
    -> ShareTypeOriginal.GOAL

    ShareType.IMPRESSION -> ShareTypeOriginal.IMPRESSION
}
