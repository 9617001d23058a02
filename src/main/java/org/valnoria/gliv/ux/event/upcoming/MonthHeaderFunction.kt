/*
 * Decides whether a month/year header goes in front of an event. Given the previous and current
 * items, it returns a header only when the current event starts in a different month or year than
 * the previous one. A missing previous item always gets a header. The label is formatted with the
 * view model's dateFormatUtil context.
 */
package org.valnoria.gliv.ux.event.upcoming

import android.text.format.DateUtils
import org.valnoria.gliv.util.ext.format
import org.valnoria.gliv.util.ext.toLocalDate
import org.valnoria.gliv.util.ext.toLocalDateTime

class MonthHeaderFunction(
    private val model: EventsViewModel,
) : (EventItem?, EventItem?) -> EventHeader? {
    override fun invoke(
        prevEvent: EventItem?,
        curEvent: EventItem?,
    ): EventHeader? {
        // A null current item never gets a header.
        if (curEvent == null) return null

        val curEventEntity = curEvent.event
        if (prevEvent != null) {
            val prevEventEntity = prevEvent.event

            // Both month and year must match to skip the header, so January of one year followed
            // by January of the next still gets one.
            if (prevEventEntity.startDateTime.toLocalDate().month == curEventEntity.startDateTime.toLocalDate().month &&
                prevEventEntity.startDateTime.toLocalDate().year == curEventEntity.startDateTime.toLocalDate().year
            ) {
                return null
            }
        }

        // The flags show the month and year but leave out the day of the month.
        return EventHeader(
            curEventEntity.startDateTime.toLocalDateTime().format(
                model.dateFormatUtil.context,
                DateUtils.FORMAT_SHOW_YEAR or DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_NO_MONTH_DAY,
            ),
        )
    }
}
