/*
 * Room DAO for the Account table: allFlow streams every row, find reads one row by id, and each
 * update query changes one column of the row matching accountId. An update whose accountId matches
 * no row changes nothing and raises no error.
 */
package org.valnoria.gliv.model.db.account

import androidx.room.Dao
import androidx.room.Query

import kotlinx.coroutines.flow.Flow

import org.valnoria.gliv.model.db.util.BaseDao

@Dao
interface AccountDao : BaseDao<Account> {
    /**
     * Room emits the full list again whenever the Account table changes.
     */
    @Query("select * from Account")
    fun allFlow(): Flow<List<Account>>

    @Query("UPDATE Account SET pin = :pin WHERE accountId = :accountId")
    suspend fun updatePin(accountId: String, pin: String)

    @Query("UPDATE Account SET lastUse = :lastUse WHERE accountId = :accountId")
    suspend fun updateLastUse(accountId: String, lastUse: Long)

    @Query("UPDATE Account SET renditions = :renditions WHERE accountId = :accountId")
    suspend fun updateRenditions(accountId: String, renditions: String)

    @Query("UPDATE Account SET displayName = :displayName WHERE accountId = :accountId")
    suspend fun updateDisplayName(accountId: String, displayName: String)

    @Query("UPDATE Account SET userEmail = :userEmail WHERE accountId = :accountId")
    suspend fun updateUserEmail(accountId: String, userEmail: String)

    /**
     * Stores 1, which Room reads back as true in declinedPin.
     */
    @Query("UPDATE Account SET declinedPin = 1 WHERE accountId = :accountId")
    suspend fun declinePin(accountId: String)

    /**
     * Returns null when no row has this accountId.
     */
    @Query("select * from Account where accountId = :accountId")
    suspend fun find(accountId: String): Account?

    @Query("DELETE from Account where accountId = :accountId")
    suspend fun deleteAccount(accountId: String)
}
