/*
 * Shared base for view models that show posts in a drawer list. It maps a post's share type to the
 * pieces of one row: an icon resource, a renditions string, text before and after the title, and
 * the title itself. Every mapping is open so that subclasses can override it. Click handling is
 * left abstract.
 */
package org.valnoria.gliv.ux.circle.feed

import android.content.Context
import org.valnoria.gliv.R
import org.valnoria.gliv.model.data.PostPlus
import org.valnoria.gliv.model.data.ShareType
import org.valnoria.gliv.ui.base.BaseViewModel
import org.valnoria.gliv.ui.util.DateFormatUtil
import org.valnoria.gliv.util.ext.preferEmpty

abstract class SharedListViewModel<T>(
    private val context: Context,
    private val dateFormatUtil: DateFormatUtil
) : BaseViewModel<T>() {

    /**
     * Any other share type, including a null one, falls to else and returns 0. For example,
     * ARTICLE yields 0.
     */
    open fun getDrawerItemImage(postPlus: PostPlus): Int {
        return when (postPlus.post.shareType) {
            ShareType.EVENT -> R.drawable.ic_event_24
            ShareType.GOAL -> R.drawable.ic_goal_24dp
            ShareType.REFLECTION, ShareType.THOUGHT -> R.drawable.ic_glma_impression_24dp
            else -> 0
        }
    }

    /**
     * IMAGE appears in this list but not in the pre-tagline list, so image posts get renditions
     * without a type label.
     */
    open fun getDrawerItemRenditions(postPlus: PostPlus): String {
        return when (postPlus.post.shareType) {
            ShareType.ARTICLE, ShareType.HQIMAGE, ShareType.AUDIO, ShareType.TRACK, ShareType.VIDEO, ShareType.GOAL_IDEA, ShareType.ACTIVITY_IDEA, ShareType.IMAGE, ShareType.ANNOUNCEMENT -> postPlus.post.renditions ?: ""
            else -> ""
        }
    }

    open fun getDrawerItemPreTagline(postPlus: PostPlus): String {
        return when (postPlus.post.shareType) {
            // This branch is reached only when shareType matches a listed constant, so it is
            // non-null at the !! operator.
            ShareType.ARTICLE, ShareType.HQIMAGE, ShareType.AUDIO, ShareType.TRACK, ShareType.VIDEO, ShareType.GOAL_IDEA, ShareType.ACTIVITY_IDEA, ShareType.ANNOUNCEMENT -> context.getString(postPlus.post.shareType!!.nameId)
            else -> ""
        }
    }

    open fun getDrawerItemTitle(postPlus: PostPlus): String {
        return postPlus.post.title.preferEmpty()
    }

    open fun getDrawerItemPostTagline(postPlus: PostPlus): String {
        return when (postPlus.post.shareType) {
            // The formatted string receives the post's preferredName. The four types listed here
            // are exactly those that have an icon in getDrawerItemImage.
            ShareType.EVENT, ShareType.GOAL, ShareType.REFLECTION, ShareType.THOUGHT -> context.getString(R.string.circle_feed_drawer_shared_by, postPlus.post.preferredName)
            else -> ""
        }
    }

    abstract fun onReferenceClick(item: PostPlus)

    abstract fun onSharedMediaClick(item: PostPlus)
}
