/*
 * Builds the parts of a drawer row for a shared post: the icon resource, the lines above and below
 * the title, and the renditions text. Each companion helper switches on the post's shareType and
 * returns 0 or an empty string when a type has no value. The helpers read only the PostPlus and
 * the Context, so they can be called without an instance.
 */
package org.valnoria.gliv.ux.circle.sharedList

import android.content.Context

import kotlinx.datetime.LocalDate

import org.valnoria.gliv.analytics.Analytics
import org.valnoria.gliv.model.data.PostPlus
import org.valnoria.gliv.model.data.ShareType
import org.valnoria.gliv.ui.base.BaseViewModel
import org.valnoria.gliv.util.ext.formatShort
import org.valnoria.gliv.util.ext.now
import org.valnoria.gliv.util.ext.preferEmpty
import org.valnoria.gliv.util.ext.toLocalDateTime
import org.valnoria.liv.R

abstract class SharedItemsViewModel(
    analytics: Analytics,
) : BaseViewModel(analytics, "") {

    companion object {
        /**
         * Share types not listed here, and a null shareType, fall to 0, so the caller gets no
         * drawable id.
         */
        fun getDrawerItemImage(postPlus: PostPlus): Int = when (postPlus.post.shareType) {
            ShareType.EVENT -> R.drawable.ic_event_24
            ShareType.GOAL -> R.drawable.ic_goal_24dp
            ShareType.IMPRESSION -> R.drawable.ic_glma_impression_24dp
            ShareType.THOUGHT -> R.drawable.ic_glma_impression_24dp
            else -> 0
        }


        /**
         * Returns the line below the title: goal, thought and impression posts give a shared-by
         * text with the post's preferredName, and event posts give when and where.
         */
        fun getDrawerItemPostTagline(context: Context, postPlus: PostPlus): String = with(postPlus.post) {
            when (shareType) {
                ShareType.GOAL,
                ShareType.THOUGHT -> context.getString(R.string.circle_feed_drawer_shared_by, preferredName)

                ShareType.IMPRESSION -> context.getString(R.string.circle_feed_drawer_shared_by, preferredName)

                ShareType.EVENT -> {
                    // A missing event or start time leaves this null, and the trailing ?: then
                    // turns the result into an empty string.
                    val startDateText = postPlus.event?.startDateTime?.toLocalDateTime()
                        ?.let {
                            buildString {
                                val startDate = it.date
                                // An event on today's date shows the localized today word, a space
                                // and the short time; an event on any other day shows the short
                                // date-time.
                                if (startDate == LocalDate.now()) {
                                    append(context.getString(R.string.circles_activity_today))
                                    append(" ")
                                    append(it.time.formatShort())
                                } else {
                                    append(it.formatShort())
                                }
                            }
                        }
                    // With a location, the date text and the location are combined in one
                    // localized string; without one, the date text is used alone.
                    startDateText
                        ?.let { startDateText2 ->
                            postPlus.event?.location?.let { location ->
                                context.getString(R.string.circles_activity_when_at_where, startDateText2, location)
                            } ?: startDateText2
                        }
                }

                else -> ""
            } ?: ""
        }


        /**
         * Returns the line above the title: the localized name of the share type for media, idea
         * and announcement posts, or a shared-by text with the event's preferredName for events.
         */
        fun getDrawerItemPreTagline(context: Context, postPlus: PostPlus): String = with(postPlus.post) {
            when (shareType) {
                ShareType.ARTICLE,
                ShareType.HQIMAGE,
                ShareType.AUDIO,
                ShareType.TRACK,
                ShareType.VIDEO,
                ShareType.GOAL_IDEA,
                ShareType.ACTIVITY_IDEA -> context.getString(shareType!!.nameId)

                // A missing event or preferredName yields null, which becomes an empty string.
                ShareType.EVENT -> postPlus.event?.preferredName
                    ?.let {
                        context.getString(R.string.circle_feed_drawer_shared_by, it)
                    }

                ShareType.ANNOUNCEMENT -> context.getString(shareType!!.nameId)

                else -> ""
            } ?: ""
        }

        /**
         * Only these types expose renditions; every other type, including a null shareType,
         * returns an empty string.
         */
        fun getDrawerItemRenditions(postPlus: PostPlus): String = with(postPlus.post) {
            when (shareType) {
                ShareType.ARTICLE,
                ShareType.HQIMAGE,
                ShareType.AUDIO,
                ShareType.TRACK,
                ShareType.VIDEO,
                ShareType.ACTIVITY_IDEA,
                ShareType.GOAL_IDEA,
                ShareType.IMAGE,
                ShareType.ANNOUNCEMENT -> renditions.preferEmpty()

                else -> ""
            }
        }
    }
}
