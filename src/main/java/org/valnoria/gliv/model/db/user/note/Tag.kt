/*
 * A Room table row keyed by id that is also Parcelable, so it can be passed between Android
 * components.
 */
package org.valnoria.gliv.model.db.user.note

import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.parcelize.Parcelize
import org.valnoria.gliv.model.data.Uuid

@Entity
@Parcelize
data class Tag(
    @PrimaryKey val id: Uuid,
    val name: String,
    val sort: Int,
) : Parcelable
