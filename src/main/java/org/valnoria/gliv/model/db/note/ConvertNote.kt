/*
 * Room converters that store note item types, note types and reference types by enum name and read
 * them back through each type's fromString.
 */
package org.valnoria.gliv.model.db.note

import androidx.room.TypeConverter
import org.valnoria.gliv.model.data.NoteType

class ConvertNote {
    @TypeConverter
    fun fromItemType(value: NoteItem.Type?): String? = value?.name

    @TypeConverter
    fun toItemType(value: String?): NoteItem.Type? = NoteItem.Type.fromString(value)

    /**
     * Note types are never stored or read as null: a null on either side becomes IMPRESSION, and
     * an unmatched stored string also reads as IMPRESSION.
     */
    @TypeConverter
    fun fromNoteType(value: NoteType?): String = value?.name ?: NoteType.IMPRESSION.name

    @TypeConverter
    fun toNoteType(value: String?): NoteType = NoteType.fromString(value) ?: NoteType.IMPRESSION

    @TypeConverter
    fun fromRefType(value: NoteItem.RefType?): String? = value?.name

    @TypeConverter
    fun toRefType(value: String?): NoteItem.RefType? = NoteItem.RefType.fromString(value)
}
