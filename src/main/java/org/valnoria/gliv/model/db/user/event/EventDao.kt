/*
 * Room queries for Event rows: replace-saves, deletes, owner moves, lookups, flows and reminder
 * scheduling. Queries with trashed = 0 hide soft-deleted events. find, findByOwner,
 * findLastModified and the delete and update statements see trashed rows too. The reminder queries
 * treat a reminder of -1 or below as none and skip events the user answered NO in EventRsvp.
 */
package org.valnoria.gliv.model.db.user.event

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.google.firebase.Timestamp
import kotlinx.coroutines.flow.Flow
import org.valnoria.gliv.model.data.Uuid

@Dao
interface EventDao {

    /**
     * REPLACE overwrites a row with the same id, so save serves both insert and update.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun save(event: Event)

    @Query("DELETE from `Event` where id = :eventId")
    suspend fun deleteById(eventId: Uuid?)

    /**
     * Deletes the events whose stored startDateTime contains the text of date; returns the number
     * of deleted rows.
     */
    @Query("DELETE from `Event` where INSTR(startDateTime, :date)")
    suspend fun deleteByDate(date: Timestamp?): Int

    /**
     * SQL equality never matches NULL, so a null fromOwnerId updates no rows.
     */
    @Query("UPDATE `Event` SET `ownerId` = :toOwnerId WHERE `ownerId` = :fromOwnerId ")
    suspend fun updateOwnerId(fromOwnerId: Uuid?, toOwnerId: Uuid?)

    /**
     * Unlike findFlow, this also returns trashed events.
     */
    @Query("select * from Event where id = :id")
    suspend fun find(id: Uuid?): Event?

    @Query("select * from Event where trashed = 0 and id = :eventId")
    fun findFlow(eventId: Uuid): Flow<Event?>

    /**
     * Newest start first; Room re-emits the list whenever the table changes.
     */
    @Query("select * from Event where trashed = 0 order by startDateTime desc")
    fun findAllSortByStartDate(): Flow<List<Event>>

    /**
     * Also returns events with no owner, trashed ones included.
     */
    @Query("select * from Event where ownerId is null or ownerId = :ownerId")
    suspend fun findByOwner(ownerId: Uuid): List<Event>

    /**
     * max over no rows is NULL, so this gives null when the owner has no events. It is not
     * suspend, so it blocks the calling thread.
     */
    @Query("select max(lastModified) from Event where ownerId = :ownerId")
    fun findLastModified(ownerId: Uuid): Timestamp?

    @Query("select count(*) from event where trashed = 0")
    suspend fun countEvents(): Int

    /**
     * The next event whose reminder falls at or after from, leaving out events userId answered NO.
     */
    @Query(
        """
            select *
            from Event
            where trashed = 0 and reminder > -1 and cast(startDateTime as real) - (reminder * 60) >= cast(:from as real)
                and id not in (select eventId from EventRsvp where status = 'NO' and userId = :userId)
                order by cast(startDateTime as real) - (reminder * 60) limit 1
        """
    )
    /**
     * Reminder time is the start minus reminder times 60, taking the stored start as seconds.
     * Example: a start of 36000 with reminder 15 gives 35100, which must be at least from.
     * Ordering by that value with limit 1 picks the earliest reminder.
     */
    suspend fun findNextNotification(userId: Uuid?, from: Timestamp?): Event?

    @Query(
        """
        select *
        from Event e
        where e.trashed = 0
        and (  -- starts in period
            (startDateTime >= :from and startDateTime <= :until)
            or  -- ends in period
            (endDateTime >= :from and endDateTime <= :until)
            or  -- spans period (endDateTime is a string and 'null' gets set as a string)
            (startDateTime <= :from and endDateTime is not null and endDateTime >= :until)
        )
        """
    )
    /**
     * Bounds are inclusive. From 10:00 until 12:00, an event running 09:00 to 13:00 matches the
     * third case. An event starting at 09:00 with a null end matches no case.
     */
    fun findScheduledFlow(from: Timestamp?, until: Timestamp?): Flow<List<Event>>

    /**
     * Events whose reminder falls before until and that are still relevant at from, leaving out
     * events userId answered NO.
     */
    @Query(
        """
            select * from Event e
        where e.trashed = 0 and reminder > -1 and cast(startDateTime as real) - (reminder * 60) < cast(:until as real)
            and id not in (select eventId from EventRsvp where status = 'NO' and userId = :userId)
            and (
                endDateTime >= :from or (
                    endDateTime is null and cast(startDateTime as real) - (reminder * 60) >= cast(:from as real)
                )
            )
        """
    )
    /**
     * With no end and reminder 10, a start of 1000 gives 400, listed when from ≤ 400 < until. With
     * an end, only the end must reach from, so a reminder that fell before from stays listed until
     * the event ends.
     */
    suspend fun findNotifications(userId: Uuid?, from: Timestamp?, until: Timestamp?): List<Event>
}
