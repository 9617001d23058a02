/*
 * Room converters that store a CardType by its enum name and parse it back with
 * CardType.fromString; a null CardType is stored as null.
 */
package org.valnoria.gliv.model.db.discover

import androidx.room.TypeConverter
import org.valnoria.gliv.model.data.CardType

class ConvertDiscover {
    @Suppress("unused")
    @TypeConverter
    fun fromCardType(value: CardType?): String? = value?.name

    @Suppress("unused")
    @TypeConverter
    fun toCardType(value: String?) = CardType.fromString(value)
}
