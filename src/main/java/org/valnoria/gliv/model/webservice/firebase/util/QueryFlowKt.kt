package org.valnoria.gliv.model.webservice.firebase.util

import co.touchlab.kermit.Logger
import com.google.firebase.firestore.DocumentChange
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.Query
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Emits every document change of the queries, one listener per query, until the collector cancels.
 */
fun queryFlow(queries: Iterable<Query>, name: String): Flow<DocumentChange> {
    // An empty iterable would give a flow that never emits, so it ends at once instead.
    if (!queries.iterator().hasNext()) {
        Logger.e { "queryFlow $name has no queries" }
        return emptyFlow()
    }

    return callbackFlow {
        Logger.v { "queryFlow($name).open" }
        val listeners = queries.map { query ->
            QueryListener(query, name) {
                Logger.v { "queryFlow($name).send(${it.type} ${it.document.reference.path})" }
                send(it)
            }
        }

        awaitClose {
            Logger.v { "queryFlow($name).close" }
            listeners.forEach { it.stop() }
        }
    }
}

/**
 * The documents of this query, each mapped by [transform], as a list emitted after every snapshot (the first too, empty or not);
 * documents that map to null are left out.
 */
fun <T : Any> Query.collectionFlow(name: String, transform: suspend (DocumentSnapshot) -> T?): Flow<List<T>> =
    listOf(this).queriesCollectionFlow(name, transform)

/**
 * Like [collectionFlow] over several queries: the current documents of all of them (keyed by
 * document path), mapped by [transform]. No queries emit one empty list.
 */
fun <T : Any> List<Query>.queriesCollectionFlow(name: String, transform: suspend (DocumentSnapshot) -> T?): Flow<List<T>> {
    if (isEmpty()) return flowOf(emptyList())

    return callbackFlow {
        Logger.v { "queriesCollectionFlow($name).open" }
        val mutex = Mutex()
        val items = linkedMapOf<String, T>()

        val listeners = map { query ->
            QuerySnapshotListener(query, name) { snapshot ->
                val changes = snapshot.documentChanges.map { change ->
                    change.document.reference.path to if (change.type == DocumentChange.Type.REMOVED) null else transform(change.document)
                }
                val toSend = mutex.withLock {
                    changes.forEach { (path, item) -> if (item == null) items.remove(path) else items[path] = item }
                    items.values.toList()
                }
                send(toSend)
            }
        }

        awaitClose {
            Logger.v { "queriesCollectionFlow($name).close" }
            listeners.forEach { it.stop() }
        }
    }
}
