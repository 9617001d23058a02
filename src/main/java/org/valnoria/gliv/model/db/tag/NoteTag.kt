/*
 * Join entity linking a tag name to a note. The composite primary key allows one row per name and
 * note pair. Cascading foreign keys delete the link when either the note or the Tag row with that
 * name is removed.
 */
package org.valnoria.gliv.model.db.tag

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import java.time.LocalDateTime
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.model.db.note.Note

/**
 * An index on each foreign-key column lets lookups by note and cascade checks avoid scanning the
 * whole table.
 */
@Entity(
    primaryKeys = ["name", "noteId"],
    foreignKeys = [
        ForeignKey(
            entity = Note::class,
            parentColumns = ["id"],
            childColumns = ["noteId"],
            onDelete = ForeignKey.CASCADE
        ),
        ForeignKey(
            entity = Tag::class,
            parentColumns = ["name"],
            childColumns = ["name"],
            onDelete = ForeignKey.CASCADE
        )
    ],
    indices = [
        Index(value = ["name"]),
        Index(value = ["noteId"])
    ]
)
/**
 * associatedDate defaults to the local time, without a zone, at which the object is built.
 */
data class NoteTag(
    val name: String,
    val noteId: Uuid,
    val associatedDate: LocalDateTime = LocalDateTime.now()
)
