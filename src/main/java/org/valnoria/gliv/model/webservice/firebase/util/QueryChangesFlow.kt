/*
 * Wraps a Firestore query in a cold Flow of QuerySnapshots, logging each open, emission and close
 * under the given name. Each collector builds its own QuerySnapshotListener, whose callback
 * forwards every snapshot it gets with safeSend.
 */
package org.valnoria.gliv.model.webservice.firebase.util

import com.google.firebase.firestore.Query
import com.google.firebase.firestore.QuerySnapshot
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import org.valnoria.gliv.util.ext.flowOnIO
import org.valnoria.gliv.util.ext.safeSend
import timber.log.Timber

fun querySnapshotFlow(query: Query, name: String): Flow<QuerySnapshot> {
    return callbackFlow {
        Timber.v("querySnapshotFlow($name).open")

        val listener = QuerySnapshotListener(query, name) {
            // Only the first document's path is logged; it is null when the snapshot is empty.
            val ref = it.firstOrNull()?.reference?.path
            Timber.v("querySnapshotFlow($name).send($it $ref)")
            safeSend(it)
        }

        // Suspends until collection ends or the channel closes, then stops the listener.
        awaitClose {
            Timber.v("querySnapshotFlow($name).close")
            listener.stop()
        }
    }.flowOnIO()
}
