/*
 * Key-value access to the Pref table through Room. get reads only the value, find and findFlow
 * read the whole row, and inserts and updates come from BaseDao.
 */
package org.valnoria.gliv.model.db.pref

import androidx.room.Dao
import androidx.room.Query
import kotlinx.coroutines.flow.Flow
import org.valnoria.gliv.model.db.util.BaseDao

@Dao
interface DatumDao : BaseDao<Datum> {
    /**
     * The key column is backtick-quoted because KEY is an SQLite keyword. Returns null when no row
     * has the key.
     */
    @Query("SELECT value FROM Pref WHERE `key` = :key")
    suspend fun get(key: String): String?

    @Query("SELECT * FROM Pref WHERE `key` = :key")
    suspend fun find(key: String): Datum?

    @Query("SELECT * FROM Pref WHERE `key` = :key")
    fun findFlow(key: String): Flow<Datum?>

    @Query("SELECT * FROM Pref")
    suspend fun findAll(): List<Datum>

    /**
     * If no row has the key, nothing is deleted and no error is raised.
     */
    @Query("DELETE FROM Pref WHERE `key` = :key")
    suspend fun delete(key: String)
}
