/*
 * Room entity holding one answer to a question, keyed by a freshly generated Uuid and optionally
 * tied to an emphasis, content version and parent; rows are soft-deleted through trashed, which
 * most queries filter out.
 */
package org.valnoria.gliv.model.db.nai

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.time.LocalDateTime
import org.valnoria.gliv.model.data.Uuid

/**
 * lastModified defaults to the same instant as creationDate, so a new answer starts unmodified;
 * the CURRENT_TIMESTAMP defaults only fill these columns when an SQL insert leaves them out.
 */
@Entity
data class Answer(
    @PrimaryKey val id: Uuid = Uuid(),
    @ColumnInfo(defaultValue = "CURRENT_TIMESTAMP") val creationDate: LocalDateTime? = LocalDateTime.now(),
    @ColumnInfo(defaultValue = "CURRENT_TIMESTAMP") val lastModified: LocalDateTime? = creationDate,
    val parentId: Uuid? = null,
    val questionId: Uuid,
    val emphasisId: Uuid? = null,
    val contentId: Uuid? = null,
    val contentVersion: Long? = null,
    val answer: String?,
    @ColumnInfo(defaultValue = "0") val trashed: Boolean = false,
)
