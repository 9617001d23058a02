/*
 * Models one row of the Today list, either built directly for headers and post notices or copied
 * from an Occurrence through the secondary constructor. getDateAndLocation builds on
 * getSubtitleText, and getDateTextColor depends on isToday, which compares the date of
 * sortDateTime with the device's current date at each read. isCompletable, isDismissible and
 * hasOptions derive from type alone, while rsvpStatus also consults isChildrens and the first
 * entry of eventRsvps.
 */
package org.valnoria.gliv.ux.today

import android.content.Context
import java.time.Duration
import java.time.LocalDate
import java.time.LocalDateTime
import org.valnoria.gliv.R
import org.valnoria.gliv.model.data.Occurrence
import org.valnoria.gliv.model.data.RsvpStatus
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.model.db.event.EventRsvp
import org.valnoria.gliv.ui.ext.getColorFromAttr
import org.valnoria.gliv.ui.util.DateFormatUtil

data class TodayItem(
    val type: Type,
    val itemId: Uuid? = null,
    val parentId: Uuid? = null,
    val sortDateTime: LocalDateTime,
    val title: String,
    val subtitle: String = "",
    val description: String? = null,
    val eventRsvps: List<EventRsvp>? = null,
    val shows: Boolean = true,
    val showDate: Boolean = false,
    val isComplete: Boolean = false,
    val endDateTime: LocalDateTime? = null,
    val startDateTime: LocalDateTime? = null,
    val isChildrens: Boolean = false,
) {
    enum class Type {
        EVENT, STEP, REMINDER, HEADER, HEADER_UPCOMING, HEADER_PREVIOUS, NEW_POSTS, REJOIN_REQUEST, REPORTED_POSTS;

        companion object {
            /**
             * The when has no else branch, so each Occurrence.Type value must have its own branch
             * here or this will not compile.
             */
            fun fromOccurrenceType(type: Occurrence.Type): Type {
                return when (type) {
                    Occurrence.Type.EVENT -> EVENT
                    Occurrence.Type.STEP -> STEP
                    Occurrence.Type.REMINDER -> REMINDER
                }
            }
        }
    }

    /**
     * Only subtitle, shows and showDate come from the caller. The row type always comes from the
     * occurrence's kind, so header and notice rows cannot be built through this constructor.
     */
    constructor(
        occurrence: Occurrence,
        subtitle: String = "",
        shows: Boolean = true,
        showDate: Boolean = false,
    ) : this(
        type = Type.fromOccurrenceType(occurrence.type),
        parentId = occurrence.parentId,
        itemId = occurrence.itemId,
        startDateTime = occurrence.startDateTime,
        endDateTime = occurrence.endDateTime,
        sortDateTime = occurrence.sortDateTime,
        title = occurrence.title,
        subtitle = subtitle,
        description = occurrence.description,
        eventRsvps = occurrence.eventRsvps,
        shows = shows,
        showDate = showDate,
        isComplete = occurrence.isComplete,
        isChildrens = occurrence.isChildrens,
    )

    /**
     * Any row left at the null default start time gets the secondary tint.
     */
    val tintColorId: Int
        get() = when (startDateTime) {
            null -> R.color.text_color_secondary_selector
            else -> R.color.color_primary_selector
        }
    val sortDate: LocalDate
        get() = sortDateTime.toLocalDate()

    fun getDateTextColor(context: Context): Int {
        return if (isToday) context.getColorFromAttr(R.attr.colorOnPrimary) else context.getColorFromAttr(
            R.attr.colorOnBackground
        )
    }

    fun getDateAndLocation(dateFormatUtil: DateFormatUtil): String =
        buildString {
            append(getSubtitleText(dateFormatUtil))
            // The description is appended with a comma only when it is non-blank.
            if (!description.isNullOrBlank()) append(", $description")
        }

    /**
     * Header and notice rows return their stored subtitle unchanged. The timed types format
     * startDateTime and yield an empty string through orEmpty when it is null.
     */
    fun getSubtitleText(dateFormatUtil: DateFormatUtil): String {
        return when (type) {
            Type.HEADER, Type.HEADER_UPCOMING, Type.HEADER_PREVIOUS, Type.NEW_POSTS, Type.REJOIN_REQUEST, Type.REPORTED_POSTS -> {
                subtitle
            }

            // For example, 09:00 to 17:00 on the same day gives a time range because toDays() is
            // 0. 20:00 to 20:00 the next day is 24 hours, so toDays() is 1 and dates are shown.
            // 20:00 to 08:00 the next day is 12 hours and still gives a time range.
            Type.EVENT -> {
                when {
                    startDateTime == null -> null
                    endDateTime == null -> dateFormatUtil.formatTime(startDateTime)
                    // events spanning at least a full day show dates, not just times
                    Duration.between(startDateTime, endDateTime).toDays() > 0 ->
                        dateFormatUtil.formatDateTimeRangeWeekdayAbbrevAll(startDateTime, endDateTime)

                    else -> dateFormatUtil.formatTimeRange(startDateTime, endDateTime)
                }
            }

            Type.REMINDER, Type.STEP -> startDateTime?.let { dateFormatUtil.formatTime(it) }
        }.orEmpty()
    }

    /**
     * Reads the system clock on every access, so the result changes at midnight even though the
     * item itself does not.
     */
    val isToday: Boolean
        get() = sortDate == LocalDate.now()

    val isCompletable: Boolean
        get() = type == Type.STEP || type == Type.REMINDER

    val isDismissible: Boolean
        get() = type == Type.REMINDER || type == Type.STEP || type == Type.NEW_POSTS

    val hasOptions: Boolean
        get() = type == Type.REMINDER || type == Type.STEP

    /**
     * Children's items never report a status. Otherwise only the first RSVP's status is used, and
     * a null or empty list gives null.
     */
    val rsvpStatus: RsvpStatus?
        get() = if (isChildrens) null else eventRsvps?.firstOrNull()?.status
}
