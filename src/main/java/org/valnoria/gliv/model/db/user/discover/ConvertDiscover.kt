/*
 * Room converters that store CardType by its enum name; a null or unknown stored name reads back
 * as null.
 */
package org.valnoria.gliv.model.db.user.discover

import androidx.room.TypeConverter
import org.valnoria.gliv.model.data.CardType

class ConvertDiscover {
    @TypeConverter
    fun fromCardType(value: CardType?) = value?.name

    @TypeConverter
    fun toCardType(value: String?) = value?.let { try { CardType.valueOf(it) } catch (_: Exception) { null } }
}
