package org.valnoria.gliv.model.data

/**
 * Maps each current share type onto an older, coarser category; the when has no else branch, so a
 * new ShareType fails to compile until it is mapped.
 */
fun ShareType.toOriginalType() = when (this) {
    // These seven kinds all fall back to ARTICLE.
    ShareType.MOON,
    ShareType.COMPASS,
    ShareType.HEALTH,
    ShareType.ENVELOPE,
    ShareType.TRIANGLE,
    ShareType.SHIELD,
    ShareType.PRAYER,
    -> ShareTypeOriginal.ARTICLE

    ShareType.IMAGE -> ShareTypeOriginal.IMAGE
    ShareType.ANNOUNCEMENT -> ShareTypeOriginal.ANNOUNCEMENT
    ShareType.EVENT -> ShareTypeOriginal.EVENT

    ShareType.REFLECTION -> ShareTypeOriginal.REFLECTION
    // SIMPLE and TASK are both treated as GOAL.
    ShareType.SIMPLE,
    ShareType.TASK,
    -> ShareTypeOriginal.GOAL

    ShareType.IMPRESSION -> ShareTypeOriginal.IMPRESSION
}
