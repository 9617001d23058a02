/*
 * Holds one serializable note record whose constructor defaults fill in a fresh id, timestamps and
 * a THOUGHT type, while owner and source links live outside the data-class contract.
 */
package org.valnoria.gliv.model.db.user.note

import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.Serializable
import org.valnoria.gliv.model.data.NoteType
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.util.ext.now

/**
 * creationDate defaults to the time of construction, and lastModified, whose default is evaluated
 * afterwards, gets that same value unless one is passed.
 */
@Serializable
data class Note(

    val id: Uuid = Uuid(),
    val creationDate: LocalDateTime = LocalDateTime.now(),
    val lastModified: LocalDateTime = creationDate,
    val completed: LocalDateTime? = null,
    val shared: Boolean = false,
    val tagId: Uuid? = null,

    val type: NoteType? = NoteType.THOUGHT,
    val title: String? = null,
    val text: String? = null,
    val targetDate: LocalDate? = null,
    val spiritual: Boolean? = null,
    val social: Boolean? = null,
    val intellectual: Boolean? = null,
    val physical: Boolean? = null,
    val isAllDay: Boolean = false,
    val trashed: Boolean = false,
) {
    // Serialized, but kept out of equals/hashCode/toString/copy
    var ownerId: Uuid? = null
    /**
     * Two notes differing only in these fields compare equal, and a copy() starts with both null,
     * so they must be set again on it.
     */
    var sourceNoteId: Uuid? = null
}
