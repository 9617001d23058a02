package org.valnoria.gliv.model.db.user.note

import androidx.room.Dao
import kotlinx.coroutines.flow.Flow
import kotlinx.datetime.LocalDate
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.model.db.util.BaseDao

/**
 * Data access for NoteItem rows keyed by note id, on top of the shared BaseDao operations.
 */
@Dao
interface NoteItemDao : BaseDao<NoteItem> {
  public open fun findByNoteFlow(noteId: Uuid): Flow<NoteItem?>

  /**
   * Returns items scheduled between the two dates; whether the bounds are inclusive is set by the
   * query.
   */
  public open suspend fun findScheduled(
    startDate: LocalDate,
    endDate: LocalDate,
  ): List<NoteItem>

  public open suspend fun deleteByNote(noteId: Uuid)

  public open suspend fun deleteShares()

  /**
   * This overload takes a nullable itemId and returns nothing, unlike the list-returning
   * findByNote below.
   */
  public open suspend fun findByNote(noteId: Uuid, itemId: String?)

  public open suspend fun find(noteId: Uuid): NoteItem?

  public open fun findFlow(noteId: Uuid): Flow<NoteItem?>

  public open suspend fun findByNote(noteId: Uuid): List<NoteItem>

  public open suspend fun findScheduledByDate(date: LocalDate): List<NoteItem>
}
