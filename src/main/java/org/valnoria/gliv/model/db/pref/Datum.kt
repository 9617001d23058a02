/*
 * Room entity holding one string key and its string value in the Pref table.
 */
package org.valnoria.gliv.model.db.pref

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "Pref")
data class Datum(
    @PrimaryKey
    val key: String,
    val value: String
)
