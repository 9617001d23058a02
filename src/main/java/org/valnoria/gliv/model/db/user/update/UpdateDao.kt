/*
 * Room reads and writes updates and their pages as two tables, Update and Message, linked only by
 * Message.updateId. Saving an update stores none of its messages, and readers fetch messages
 * separately by update id. Update queries select rows by the stored type name and by language.
 */
package org.valnoria.gliv.model.db.user.update

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import java.util.ArrayList
import kotlinx.coroutines.flow.Flow
import kotlinx.datetime.Instant
import org.valnoria.gliv.model.data.Uuid

/**
 * Product updates and announcements with their messages, per language.
 */
@Dao
interface UpdateDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun save(obj: Update)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun messageSave(message: Message)

    /**
     * Oldest first; the flow emits again whenever the Update table changes.
     */
    @Query("select * from `Update` where type = 'PRODUCT' and lang = :lang order by publishDate")
    fun updatesFlow(lang: String): Flow<List<Update>>

    /**
     * The newest announcement after lastTimestamp that is not excludeId, as a list of at most one.
     */
    @Query("select * from `Update` where type = 'ANNOUNCEMENT' and (:excludeId is null or id <> :excludeId) and publishDate > :lastTimestamp and lang = :lang order by publishDate desc limit 1")
    fun announcementsFlow(excludeId: Uuid?, lastTimestamp: Instant, lang: String): Flow<List<Update>>

    @Query("select count(*) from `Update` where type = 'PRODUCT' and lang = :lang")
    suspend fun updatesCount(lang: String): Int

    /**
     * Covers every language.
     */
    @Query("select * from `Update` where type = 'ANNOUNCEMENT'")
    suspend fun announcementsFind(): List<Update>

    /**
     * Null when no product update exists in that language.
     */
    @Query("select max(publishDate) from `Update` where type = 'PRODUCT' and lang = :lang")
    suspend fun findLatestTimestamp(lang: String): Instant?

    @Query("select * from Message where updateId in (:updateIds) order by updateId, `index`")
    suspend fun messagesFor(updateIds: List<Uuid>): List<Message>

    /**
     * Gives the pages of one update in index order.
     */
    suspend fun messagesFor(updateId: Uuid): List<Message> = messagesFor(listOf(updateId))

    /**
     * Removes Update rows of any type; their Message rows remain until messagesDeleteFor is called
     * with the same ids.
     */
    @Query("delete from `Update` where id in (:updateIds)")
    fun announcementsDelete(updateIds: List<Uuid>)

    @Query("delete from Message where updateId in (:updateIds)")
    suspend fun messagesDeleteFor(updateIds: ArrayList<Uuid>)
}
