/*
 * Room converters that store an RsvpStatus by its enum name and parse it back with
 * RsvpStatus.fromString; a null status is stored as null.
 */
package org.valnoria.gliv.model.db.event

import androidx.room.TypeConverter
import org.valnoria.gliv.model.data.RsvpStatus

class ConvertEvent {
    @Suppress("unused")
    @TypeConverter
    fun fromStatus(value: RsvpStatus?): String? = value?.name

    @Suppress("unused")
    @TypeConverter
    fun toStatus(value: String?) = RsvpStatus.fromString(value)
}
