/*
 * Room DAO for the Datum table: it reads every row, counts the rows or deletes them all, and each
 * call suspends.
 */
package org.valnoria.gliv.model.db.user.pref

import androidx.room.Dao
import androidx.room.Query
import org.valnoria.gliv.model.db.pref.Datum

@Dao
interface DatumDao {

    @Query("select * from Datum")
    suspend fun findAll(): List<Datum>

    @Query("select count(*) from Datum")
    suspend fun countAll(): Int

    @Query("delete from Datum")
    suspend fun deleteAll()

}
