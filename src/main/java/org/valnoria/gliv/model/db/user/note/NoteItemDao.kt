/*
 * Declares the NoteItem queries that Room implements: suspend writes, one-shot suspend reads and
 * Flow reads that emit again when queried tables change. The scheduling queries join each item to
 * its Note to leave out trashed and shared notes.
 */
package org.valnoria.gliv.model.db.user.note

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow
import kotlinx.datetime.LocalDate
import org.valnoria.gliv.model.data.Uuid

/**
 * Data access for NoteItem rows keyed by note id. The methods and SQL are those of the committed
 * NoteItemDao_Impl.
 */
@Dao
interface NoteItemDao {
  @Insert
  suspend fun insert(item: Array<NoteItem>)

  @Delete
  suspend fun delete(item: NoteItem)

  /**
   * REPLACE deletes any row that clashes on a key and inserts this one, so save works as
   * insert-or-update.
   */
  @Insert(onConflict = OnConflictStrategy.REPLACE)
  suspend fun save(item: NoteItem)

  /**
   * A null noteId compares with = and so matches no row if bound as SQL NULL.
   */
  @Query("delete from NoteItem where noteId = :noteId")
  suspend fun deleteByNote(noteId: Uuid?)

  /**
   * Removes items belonging to shared notes; the Note rows themselves stay.
   */
  @Query("delete from NoteItem where noteId in (select id from Note where shared = 1)")
  suspend fun deleteShares()

  @Query("select * from NoteItem where noteId = :noteId order by creationDate desc")
  suspend fun findByNote(noteId: Uuid?): List<NoteItem>

  @Query("select * from NoteItem where noteId = :noteId and type = :type order by creationDate desc")
  suspend fun findByNote(noteId: Uuid?, type: String): List<NoteItem>

  /**
   * Returns items scheduled from the given date on, or repeating past it; the trashed and shared
   * filters apply to both in the query.
   */
  @Query("""select i.* from NoteItem i 
            join Note n on n.id = noteId
            where n.trashed = 0
                and n.shared = 0
                and (startDate >= :today or (pattern = 'REPEAT' and ((endType == 'ON' and endDate >= :today) or (endType = 'AFTER' and instances is not null) or endType = 'NEVER')))
        """)
  /**
   * Example: a REPEAT item ending ON a date is kept while that endDate is today or later; an AFTER
   * item is kept whenever instances is set.
   */
  suspend fun findScheduledByDate(today: LocalDate): List<NoteItem>

  @Query("""select i.*
        from NoteItem i
        join Note n on n.id = noteId
        where n.trashed = 0
            and n.shared = 0
            and (startDate <= :latest or (pattern = 'REPEAT' and ((endType == 'ON' and endDate >= :earliest) or (endType = 'AFTER' and instances is not null) or endType = 'NEVER')))
        """)
  /**
   * Any item starting by latest passes; a later-starting REPEAT item passes if its end rule holds,
   * with endDate checked against earliest.
   */
  suspend fun findScheduled(earliest: LocalDate, latest: LocalDate): List<NoteItem>

  @Query("select * from NoteItem where id = :noteItemId")
  suspend fun find(noteItemId: Uuid?): NoteItem?

  @Query("select * from NoteItem where noteId = :noteId order by creationDate desc")
  fun findByNoteFlow(noteId: Uuid): Flow<List<NoteItem>>

  /**
   * Emits null while no row has this id.
   */
  @Query("select * from NoteItem where id = :noteItemId")
  fun findFlow(noteItemId: Uuid): Flow<NoteItem?>
}
