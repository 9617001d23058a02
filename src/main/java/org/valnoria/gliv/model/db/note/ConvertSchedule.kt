/*
 * Room converters that store schedule enums by name and read them back, also accepting a few
 * alternate stored strings.
 */
package org.valnoria.gliv.model.db.note

import androidx.room.TypeConverter
import org.valnoria.gliv.model.data.EndType
import org.valnoria.gliv.model.data.Frequency
import org.valnoria.gliv.model.data.Pattern

class ConvertSchedule {
    @TypeConverter
    fun fromFrequency(value: Frequency?): String? = value?.name

    /**
     * DAY, WEEK and MONTH also read as DAILY, WEEKLY and MONTHLY, and NEVER reads as null; a row
     * read as DAY and saved again is written as DAILY.
     */
    @TypeConverter
    fun toFrequency(value: String?): Frequency? = when (value) {
        null -> null
        "DAY" -> Frequency.DAILY
        "WEEK" -> Frequency.WEEKLY
        "MONTH" -> Frequency.MONTHLY
        "NEVER" -> null
        else -> Frequency.fromString(value)
    }

    @TypeConverter
    fun fromPattern(value: Pattern?): String? = value?.name

    /**
     * A stored INTERVAL reads as REPEAT, so writing it back stores REPEAT.
     */
    @TypeConverter
    fun toPattern(value: String?): Pattern? = when (value) {
        null -> null
        "INTERVAL" -> Pattern.REPEAT
        else -> Pattern.fromString(value)
    }

    @TypeConverter
    fun fromEndType(value: EndType?): String? = value?.name

    @TypeConverter
    fun toEndType(value: String?): EndType? = EndType.fromString(value)
}
