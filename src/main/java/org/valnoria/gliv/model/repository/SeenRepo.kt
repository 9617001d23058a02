/*
 * Records and reads which ids have been marked seen under a parent id, using the seen DAO of the
 * user database. Writes run inside runUserTransaction, and reads return DAO flows whose stored ids
 * are turned into a set of Uuid values.
 */
package org.valnoria.gliv.model.repository

import com.google.firebase.Timestamp
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.model.data.getUuid
import org.valnoria.gliv.model.db.user.UserDatabaseWrapper
import org.valnoria.gliv.model.db.user.pref.Seen

class SeenRepo @Inject constructor(private val dbManager: UserDatabaseWrapper) {
    suspend fun clear(occurrenceGroupId: String) {
        dbManager.database.seenDao().deleteByParent(occurrenceGroupId)
    }

    // ids may be a single id, an array of ids or a collection of ids
    suspend fun markSeen(parentId: String, ids: Any) {
        dbManager.runUserTransaction { database ->
            when (ids) {
                is Array<*> -> ids.forEach {
                    // Each element is stored by its toString(), so a null element is saved as the
                    // text null.
                    database.seenDao().save(Seen(it.toString(), parentId))
                }

                is Collection<*> -> ids.forEach {
                    database.seenDao().save(Seen(it.toString(), parentId))
                }

                else -> {
                    // Any other value, a Map or a String included, is saved as a single id.
                    database.seenDao().save(Seen(ids.toString(), parentId))
                }
            }
        }
    }

    fun seenIdsFlow(occurrenceGroupId: String): Flow<Set<Uuid>> {
        // Duplicate ids collapse into one set entry.
        return dbManager.database.seenDao().findByParentFlow(occurrenceGroupId)
            .map { seens -> seens.map { it.id }.toSet() }
            .map { seenIds -> seenIds.map { it.getUuid() }.toSet() }
    }

    fun timestampFlow(occurrenceGroupId: String): Flow<Timestamp?> {
        return dbManager.database.seenDao().findTimestampFlow(occurrenceGroupId)
    }
}
