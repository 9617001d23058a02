/*
 * Builds a one-line preview for a post from string resources. A reply line is first derived from
 * originalType and originalContent; when present, it is wrapped with the poster's name in the
 * reply template. Otherwise the post's own nonblank text is shown. Failing that, shareType picks a
 * template filled with the name and, for most types, the title; types not listed give null.
 */
package org.valnoria.gliv.util.ext

import android.content.Context
import org.valnoria.gliv.model.data.Post
import org.valnoria.gliv.model.data.ShareType
import org.valnoria.gliv.model.data.ShareTypeOriginal
import org.valnoria.liv.R

fun Post.previewText(context: Context): String? {
    val line2 = when {
        // An image original takes precedence and ignores originalContent.
        originalType == ShareTypeOriginal.IMAGE -> context.getString(R.string.circle_replied_image)

        originalType != null -> context.getString(
            R.string.circle_replied_share,
            context.getString(originalType.nameId),
            originalContent.titleOrNo(context),
        )

        // Reached only when originalType is null, so plain quoted text becomes the reply line.
        !originalContent.isNullOrBlank() -> context.getString(
            R.string.circle_replied_quotes,
            originalContent,
        )

        else -> null
    }

    val finalPreferredName = preferredName
    if (line2 != null) {
        return context.getString(R.string.circle_replied_post, finalPreferredName, line2)
    }

    // The post's own text is used only when no reply line was built.
    if (!text.isNullOrBlank()) {
        return context.getString(R.string.circle_shared_post, finalPreferredName, text)
    }

    return when {
        // DISCOVER_TYPES is checked before the single types, so any type in it gets the article
        // template.
        ShareType.DISCOVER_TYPES.contains(shareType) -> context.getString(
            R.string.circle_shared_article,
            finalPreferredName,
            title.titleOrNo(context),
        )

        shareType == ShareType.ANNOUNCEMENT -> context.getString(
            R.string.circle_shared_announcement,
            finalPreferredName,
            title.titleOrNo(context)
        )

        shareType == ShareType.EVENT -> context.getString(
            R.string.circle_shared_activity,
            finalPreferredName,
            title.titleOrNo(context)
        )

        shareType == ShareType.GOAL -> context.getString(
            R.string.circle_shared_goal,
            finalPreferredName,
            title.titleOrNo(context)
        )

        shareType == ShareType.REFLECTION -> context.getString(
            R.string.circle_shared_reflection,
            finalPreferredName,
            title.titleOrNo(context)
        )

        shareType == ShareType.THOUGHT -> context.getString(
            R.string.circle_shared_thought,
            finalPreferredName,
            title.titleOrNo(context)
        )

        // Image shares use no title.
        shareType == ShareType.IMAGE -> context.getString(
            R.string.circle_shared_image,
            finalPreferredName,
        )

        else -> null
    }
}
