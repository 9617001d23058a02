/*
 * Soft-deletes a stored event by saving a trashed copy. Sets the flag only on that change, so
 * missing or already trashed events leave it untouched.
 */
package org.valnoria.gliv.model.repository

import kotlin.jvm.internal.Ref
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.model.db.user.UserDatabase

internal suspend fun eventDeleteTransaction(database: UserDatabase, eventId: Uuid, changed: Ref.BooleanRef) {
    database.eventDao().find(eventId)
        ?.takeIf { !it.trashed }
        ?.copy(trashed = true)
        ?.let {
            database.eventDao().save(it)
            changed.element = true
        }
}
