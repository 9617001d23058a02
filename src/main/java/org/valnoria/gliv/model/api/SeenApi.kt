/*
 * Declares seen tracking grouped by parentId. Ids are marked, then read back as String or Uuid
 * sets or as a Timestamp per id, and are cleared per parent.
 */
package org.valnoria.gliv.model.api

import com.google.firebase.Timestamp
import kotlinx.coroutines.flow.Flow
import org.valnoria.gliv.model.data.Uuid

interface SeenApi {
    fun seenFlow(parentId: String): Flow<Set<String>>
    fun seenIdsFlow(parentId: String): Flow<Set<Uuid>>
    fun timestampFlow(parentId: String, id: String): Flow<Timestamp?>
    /**
     * Array<out Any> accepts ids of any element type in one call.
     */
    suspend fun markSeen(parentId: String, ids: Array<out Any>)
    suspend fun clear(parentId: String)
}
