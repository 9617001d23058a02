/*
 * Room queries over Answer rows, most of them reading untrashed answers to a fixed set of five
 * question ids. Each lookup comes in two forms: a suspend call that returns one snapshot, and a
 * Flow that Room re-runs when the table changes. The last two members work only on rows whose
 * questionId is one fixed constant.
 */
package org.valnoria.gliv.model.db.nai

import androidx.room.Dao
import androidx.room.Query
import java.time.LocalDateTime
import kotlinx.coroutines.flow.Flow
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.model.db.util.BaseDao

@Dao
interface AnswerDao : BaseDao<Answer> {
    /**
     * The CASE turns each row's questionId into its parameter position, so results follow the
     * argument order; for example, answers to questionId3 get key 3 and come after those for
     * questionId1 and questionId2. Answers that share a question have no set order among
     * themselves.
     */
    @Query(
        """
        SELECT *
        FROM Answer 
        WHERE questionId IN (:questionId1, :questionId2, :questionId3, :questionId4, :questionId5)
        AND trashed = 0
        ORDER BY CASE 
            WHEN questionId = :questionId1 THEN 1
            WHEN questionId = :questionId2 THEN 2
            WHEN questionId = :questionId3 THEN 3
            WHEN questionId = :questionId4 THEN 4
            WHEN questionId = :questionId5 THEN 5
        END
        """
    )
    suspend fun findNeedsAndInterests(
        questionId1: Uuid,
        questionId2: Uuid,
        questionId3: Uuid,
        questionId4: Uuid,
        questionId5: Uuid
    ): List<Answer>

    @Query(
        """
        SELECT *
        FROM Answer 
        WHERE questionId IN (:questionId1, :questionId2, :questionId3, :questionId4, :questionId5)
        AND trashed = 0
        ORDER BY CASE 
            WHEN questionId = :questionId1 THEN 1
            WHEN questionId = :questionId2 THEN 2
            WHEN questionId = :questionId3 THEN 3
            WHEN questionId = :questionId4 THEN 4
            WHEN questionId = :questionId5 THEN 5
        END
        """
    )
    /**
     * Same SQL as findNeedsAndInterests, returned as a Flow that emits a new list on each Answer
     * table change.
     */
    fun findNeedsAndInterestsFlow(
        questionId1: Uuid,
        questionId2: Uuid,
        questionId3: Uuid,
        questionId4: Uuid,
        questionId5: Uuid
    ): Flow<List<Answer>>

    /**
     * Emits the newest lastModified among untrashed answers to the five questions, or null when no
     * row matches.
     */
    @Query(
        """
        SELECT lastModified
        FROM Answer 
        WHERE questionId IN (:questionId1, :questionId2, :questionId3, :questionId4, :questionId5)
        AND trashed = 0
        ORDER BY lastModified DESC
        LIMIT 1
        """
    )
    fun findLastModifiedDateTimeFlow(
        questionId1: Uuid,
        questionId2: Uuid,
        questionId3: Uuid,
        questionId4: Uuid,
        questionId5: Uuid
    ): Flow<LocalDateTime?>

    /**
     * At most one untrashed row is returned; if several match the pair, the query does not fix
     * which one. Since emphasisId = NULL is never true in SQL, rows without an emphasis never
     * match.
     */
    @Query(
        """
        SELECT * FROM Answer 
        WHERE questionId = :questionId AND emphasisId = :emphasisId
        AND trashed == 0
        LIMIT 1
    """
    )
    suspend fun find(questionId: Uuid, emphasisId: Uuid): Answer?

    @Query("SELECT * FROM Answer WHERE questionId = '00000000-0000-0000-0000-000000000001' ORDER BY lastModified")
    suspend fun findNai(): List<Answer>

    /**
     * Removes every row with the fixed questionId, trashed or not; findNai above also returns
     * trashed rows, ordered by lastModified.
     */
    @Query("DELETE FROM Answer WHERE questionId = '00000000-0000-0000-0000-000000000001'")
    fun deleteNai()
}
