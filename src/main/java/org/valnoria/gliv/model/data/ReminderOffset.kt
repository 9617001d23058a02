/*
 * Pairs each reminder choice with a string resource id and a lead time in minutes. Stored values
 * come back as entries either by position (fromOrdinal) or by minute count (fromMinutesBefore).
 */
package org.valnoria.gliv.model.data

import org.valnoria.gliv.R

/**
 * Offsets are in minutes: DAY is 1440 and WEEK is 10080. Top-level, because enum entries cannot
 * read their own companion while they are being built.
 */
private const val HOUR = 60
private const val DAY = HOUR * 24
private const val WEEK = DAY * 7

/**
 * A minutesBefore of -1 marks no reminder. Every other value counts minutes before the event, and
 * no two entries share one.
 */
enum class ReminderOffset(val textId: Int, val minutesBefore: Int) {
    NO_REMINDER(
        textId = R.string.activity_reminder_offset_no_reminder,
        minutesBefore = -1,
    ),
    AT_TIME_OF_EVENT(
        textId = R.string.activity_reminder_offset_default,
        minutesBefore = 0,
    ),
    FIVE_MINUTES_BEFORE(
        textId = R.string.activity_reminder_offset_five_minutes_before,
        minutesBefore = 5,
    ),
    TEN_MINUTES_BEFORE(
        textId = R.string.activity_reminder_offset_ten_minutes_before,
        minutesBefore = 10,
    ),
    FIFTEEN_MINUTES_BEFORE(
        textId = R.string.activity_reminder_offset_fifteen_minutes_before,
        minutesBefore = 15,
    ),
    THIRTY_MINUTES_BEFORE(
        textId = R.string.activity_reminder_offset_thirty_minutes_before,
        minutesBefore = 30,
    ),
    ONE_HOUR_BEFORE(
        textId = R.string.activity_reminder_offset_one_hour_before,
        minutesBefore = HOUR,
    ),
    TWO_HOURS_BEFORE(
        textId = R.string.activity_reminder_offset_two_hours_before,
        minutesBefore = HOUR * 2,
    ),
    ONE_DAY_BEFORE(
        textId = R.string.activity_reminder_offset_one_day_before,
        minutesBefore = DAY,
    ),
    TWO_DAYS_BEFORE(
        textId = R.string.activity_reminder_offset_two_days_before,
        minutesBefore = DAY * 2,
    ),
    ONE_WEEK_BEFORE(
        textId = R.string.activity_reminder_offset_one_week_before,
        minutesBefore = WEEK,
    ),
    ;

    companion object {
        /**
         * With eleven entries, 0..10 are valid and values such as -1 or 11 give null. The result
         * follows declaration order, so reordering entries changes what a stored ordinal maps to.
         */
        fun fromOrdinal(ordinal: Int): ReminderOffset? =
            if (ordinal < 0 || ordinal >= entries.size) {
                null
            } else {
                entries[ordinal]
            }

        /**
         * Null or an unmatched count such as 45 falls back to AT_TIME_OF_EVENT. Passing -1 matches
         * NO_REMINDER.
         */
        fun fromMinutesBefore(minutesBefore: Int?): ReminderOffset =
            if (minutesBefore == null) {
                AT_TIME_OF_EVENT
            } else {
                entries.firstOrNull { it.minutesBefore == minutesBefore } ?: AT_TIME_OF_EVENT
            }
    }
}
