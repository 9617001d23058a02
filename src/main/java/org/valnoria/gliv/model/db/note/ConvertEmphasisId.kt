/*
 * Room converter that stores an EmphasisId as its idString and reads it back by comparing against
 * the four known values.
 */
package org.valnoria.gliv.model.db.note

import androidx.room.TypeConverter
import org.valnoria.gliv.model.data.EmphasisId

class ConvertEmphasisId {
    @TypeConverter
    fun fromEmphasisId(value: EmphasisId?): String? {
        return value?.idString
    }

    @TypeConverter
    fun toEmphasisId(value: String?): EmphasisId? {
        // Null maps to null, but any other string that matches no known idString throws, so the
        // read fails instead of yielding null.
        return when {
            value == null -> null
            value == EmphasisId.INTELLECTUAL.idString -> EmphasisId.INTELLECTUAL
            value == EmphasisId.PHYSICAL.idString -> EmphasisId.PHYSICAL
            value == EmphasisId.SOCIAL.idString -> EmphasisId.SOCIAL
            value == EmphasisId.SPIRITUAL.idString -> EmphasisId.SPIRITUAL
            else -> throw IllegalStateException("Unknown TagId: $value")
        }
    }
}
