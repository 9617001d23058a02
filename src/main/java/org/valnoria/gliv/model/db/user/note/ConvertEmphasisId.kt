/*
 * Room converters that store EmphasisId as its idString.
 */
package org.valnoria.gliv.model.db.user.note

import androidx.room.TypeConverter
import org.valnoria.gliv.model.data.EmphasisId

class ConvertEmphasisId {
    @TypeConverter
    fun fromEmphasisId(value: EmphasisId?) = value?.idString

    @TypeConverter
    fun toEmphasisId(value: String?): EmphasisId? {
        // Null maps to null, but a string that matches none of the four ids throws
        // IllegalStateException, so bad stored data fails the read instead of becoming null.
        return when (value) {
            null -> null
            EmphasisId.INTELLECTUAL.idString -> EmphasisId.INTELLECTUAL
            EmphasisId.PHYSICAL.idString -> EmphasisId.PHYSICAL
            EmphasisId.SOCIAL.idString -> EmphasisId.SOCIAL
            EmphasisId.SPIRITUAL.idString -> EmphasisId.SPIRITUAL
            else -> error("Unknown TagId: $value")
        }
    }
}
