/*
 * Generic Room DAO base: inserts replace any row with a clashing key and return the new row ids,
 * while updates and deletes match rows by primary key.
 */
package org.valnoria.gliv.model.db.util

import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Update

interface BaseDao<T> {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(vararg obj: T): LongArray

    @Update
    suspend fun save(obj: T)

    @Update
    suspend fun save(vararg objs: T)

    @Delete
    suspend fun delete(obj: T)
}
