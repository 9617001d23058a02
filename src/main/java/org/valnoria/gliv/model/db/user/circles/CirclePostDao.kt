/*
 * Room data access for the CircleUserPost cache, split into a circle's root posts (threadId null)
 * and one thread's posts. Reads return a whole list newest first, a page of numRows around a
 * timestamp, or the single post at an offset. Writes replace rows by their circleId/postId key.
 * pruneCache ties these together: it deletes archived rows in one scope, then uses an offset read
 * to find a cut-off post and deletes rows older than it.
 */
package org.valnoria.gliv.model.db.user.circles

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.google.firebase.Timestamp
import org.valnoria.gliv.model.data.Uuid

@Dao
abstract class CirclePostDao {

    /**
     * Both save overloads replace any existing row with the same circleId and postId rather than
     * failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun save(vararg post: CirclePost)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun save(post: CirclePost)

    @Query("select * from CircleUserPost where circleId is :circleId and threadId is null order by timestamp desc")
    abstract suspend fun findByCircleRoot(circleId: Uuid): List<CirclePost>

    /**
     * Returns up to numRows posts strictly after timestamp, oldest first, so the page starts right
     * next to the anchor post.
     */
    @Query("select * from CircleUserPost where circleId is :circleId and threadId is null and timestamp > :timestamp order by timestamp asc limit :numRows")
    abstract suspend fun findByCircleNewerRoot(
        circleId: Uuid,
        timestamp: Timestamp,
        numRows: Int
    ): List<CirclePost>

    /**
     * Mirror of the newer query: strictly before timestamp, nearest first, so both pages walk away
     * from the anchor.
     */
    @Query("select * from CircleUserPost where circleId is :circleId and threadId is null and timestamp < :timestamp order by timestamp desc limit :numRows")
    abstract suspend fun findByCircleOlderRoot(
        circleId: Uuid,
        timestamp: Timestamp,
        numRows: Int
    ): List<CirclePost>

    /**
     * Offset 0 is the newest root post; returns null when the circle has offset or fewer root
     * posts.
     */
    @Query("select * from CircleUserPost where circleId is :circleId and threadId is null order by timestamp desc limit 1 offset :offset")
    abstract suspend fun findByCircleOffsetRoot(circleId: Uuid, offset: Int): CirclePost?

    @Query("select * from CircleUserPost where circleId is :circleId and threadId = :threadId order by timestamp desc")
    abstract suspend fun findByCircleThread(circleId: Uuid, threadId: Uuid): List<CirclePost>

    @Query("select * from CircleUserPost where circleId is :circleId and threadId = :threadId and timestamp > :timestamp order by timestamp asc limit :numRows")
    abstract suspend fun findByCircleNewerThread(
        circleId: Uuid,
        threadId: Uuid,
        timestamp: Timestamp,
        numRows: Int
    ): List<CirclePost>

    @Query("select * from CircleUserPost where circleId is :circleId and threadId = :threadId and timestamp < :timestamp order by timestamp desc limit :numRows")
    abstract suspend fun findByCircleOlderThread(
        circleId: Uuid,
        threadId: Uuid,
        timestamp: Timestamp,
        numRows: Int
    ): List<CirclePost>

    @Query("select * from CircleUserPost where circleId is :circleId and threadId = :threadId order by timestamp desc limit 1 offset :offset")
    abstract suspend fun findByCircleOffsetThread(
        circleId: Uuid,
        threadId: Uuid,
        offset: Int
    ): CirclePost?

    @Query("delete from CircleUserPost where circleId is :circleId and threadId is null and archived is 1")
    abstract suspend fun pruneArchivedRoot(circleId: Uuid)

    @Query("delete from CircleUserPost where circleId is :circleId and threadId is :threadId and archived is 1")
    abstract suspend fun pruneArchivedThread(circleId: Uuid, threadId: Uuid)

    /**
     * Marks every row in the table archived, across all circles and threads, so a later
     * pruneArchived call removes each such row unless it has since been saved again with archived
     * false.
     */
    @Query("update CircleUserPost set archived = 1")
    abstract suspend fun clearArchived()

    /**
     * Strict less-than keeps posts that share the cut-off timestamp.
     */
    @Query("delete from CircleUserPost where circleId is :circleId and threadId is null and timestamp < :timestamp")
    abstract suspend fun pruneOlderRoot(circleId: Uuid, timestamp: Timestamp)

    @Query("delete from CircleUserPost where circleId is :circleId and threadId is :threadId and timestamp < :timestamp")
    abstract suspend fun pruneOlderThread(
        circleId: Uuid,
        threadId: Uuid,
        timestamp: Timestamp
    )

    @Query("delete from CircleUserPost")
    abstract suspend fun clearAll()

    /**
     * Order matters: archived rows are deleted first, so the offset lookup below counts only rows
     * that remain.
     */
    suspend fun pruneCache(circleId: Uuid, threadId: Uuid?, numItemsInCache: Int) {
        // prune everything that is archived
        if (threadId == null) {
            pruneArchivedRoot(circleId)
        } else {
            pruneArchivedThread(circleId = circleId, threadId = threadId)
        }

        // the remaining numItemsInCache posts should not be pruned
        val cachedPost =
            if (threadId == null) {
                // Example: numItemsInCache = 3 picks the fourth newest root post; deleting rows
                // strictly older leaves that post and the three newer ones, plus any that share
                // its timestamp.
                findByCircleOffsetRoot(circleId = circleId, offset = numItemsInCache)
            } else {
                findByCircleOffsetThread(
                    circleId = circleId,
                    threadId = threadId,
                    offset = numItemsInCache
                )
            }

        // drop everything older than the post found at that offset
        cachedPost?.let { post ->
            if (threadId == null) {
                // A null cachedPost means the scope holds no more than numItemsInCache rows, so
                // only archived rows are removed.
                pruneOlderRoot(circleId = circleId, timestamp = post.timestamp)
            } else {
                pruneOlderThread(circleId = circleId, threadId = threadId, timestamp = post.timestamp)
            }
        }
    }
}
