package org.valnoria.gliv.model.db.util

import androidx.room.TypeConverter

import org.valnoria.gliv.model.data.Uuid

class ConvertUuid {

    /**
     * Null in, null out; any non-null string is wrapped as is.
     */
    @TypeConverter
    fun toUuid(uuid: String?): Uuid? = uuid?.let { Uuid(it) }
}
