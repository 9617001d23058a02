/*
 * Turns Firestore queries into a cold Flow of document changes. Each collection opens one
 * QueryListener per query, and closing the flow stops all of them.
 */
package org.valnoria.gliv.model.ws.firebase.util

import com.google.firebase.firestore.DocumentChange
import com.google.firebase.firestore.Query
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.emptyFlow
import org.valnoria.gliv.model.data.ext.flowOnIO
import timber.log.Timber

fun queryFlow(query: Query, name: String): Flow<DocumentChange> = queryFlow(listOf(query), name)

fun queryFlow(queries: Iterable<Query>, name: String): Flow<DocumentChange> {
    // An empty iterable yields an empty flow, instead of a callbackFlow that would only wait until
    // cancelled.
    if (!queries.iterator().hasNext()) {
        Timber.e("queryFlow $name has no queries")
        return emptyFlow()
    }

    return callbackFlow {
        Timber.v("queryFlow($name).open")
        val listeners = queries.map { query ->
            QueryListener(query, name) {
                val doc = it.document
                Timber.v("queryFlow($name).send(${it.type} ${doc.reference.path})")
                // send suspends while the channel buffer is full, holding this change until the
                // collector catches up.
                send(it)
            }
        }

        // Runs when the collector cancels or the flow closes, stopping every listener.
        awaitClose {
            Timber.v("queryFlow($name).close")
            listeners.forEach { it.stop() }
        }
    }.flowOnIO()
}
