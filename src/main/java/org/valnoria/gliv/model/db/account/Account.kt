package org.valnoria.gliv.model.db.account

import androidx.room.Entity
import androidx.room.PrimaryKey

// MODIFY AccountDatabase DatabaseVersion if updating fields
@Entity(tableName = "Account")
data class Account(
    @PrimaryKey val accountId: String,
    val userName: String,
    val pin: String?,
    val declinedPin: Boolean,
    val lastUse: Long,
    val renditions: String?,
    val churchCmisId: String,
    val displayName: String,
    val userEmail: String
)
