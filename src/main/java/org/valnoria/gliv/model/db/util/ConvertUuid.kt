/*
 * Room converters that map Uuid to its wrapped string and back, with null staying null in both
 * directions. The extension helpers all return the same wrapped string.
 */
package org.valnoria.gliv.model.db.util

import androidx.room.TypeConverter

import org.valnoria.gliv.model.data.Uuid

object ConvertUuid {
    @TypeConverter
    fun fromUuid(uuid: Uuid?): String? = uuid?.uuid


    @TypeConverter
    fun toUuid(uuid: String?): Uuid? = uuid?.let { Uuid(it) }

    // The same conversions in the receiver form the generated DAOs call inside with(ConvertUuid).
    @JvmName("stringToUuid")
    fun String?.toUuid(): Uuid? = toUuid(this)

    @JvmName("uuidFromUuid")
    fun Uuid.fromUuid(): String? = fromUuid(this)

    fun Uuid.toDb(): String = uuid

    fun Uuid.asString(): String = uuid

    fun Uuid.toInnerString(): String = uuid

    fun from(value: Uuid?): String? = fromUuid(value)
}
