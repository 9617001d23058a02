/*
 * Room entity for the Note table, one row per note. A new instance gets a fresh Uuid and the
 * current time, and lastModified starts equal to creationDate unless it is passed in. The type
 * defaults to IMPRESSION, trashed to false, and the other content fields to null.
 */
package org.valnoria.gliv.model.db.note

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.time.LocalDateTime
import org.valnoria.gliv.model.data.NoteType
import org.valnoria.gliv.model.data.Uuid

@Entity(tableName = "Note")
data class Note(
    @PrimaryKey
    val id: Uuid = Uuid(),
    val creationDate: LocalDateTime = LocalDateTime.now(),
    val lastModified: LocalDateTime = creationDate,
    val shared: Boolean = false,
    val type: NoteType? = NoteType.IMPRESSION,
    val title: String? = null,
    val text: String? = null,
    val spiritual: Boolean? = null,
    val social: Boolean? = null,
    val intellectual: Boolean? = null,
    val physical: Boolean? = null,
    val trashed: Boolean = false,
)
