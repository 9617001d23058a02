/*
 * Turns Firestore query snapshots into coroutine flows by registering a ScalarListener per query
 * inside a callbackFlow and stopping it when collection ends. scalarFlow emits one processed value
 * per snapshot of a single query, nulls included. scalarsFlow merges several queries: each
 * callback updates a shared map of the latest non-null value per query and emits a copy of all
 * current values.
 */
package org.valnoria.gliv.model.webservice.firebase.util

import co.touchlab.kermit.Logger
import com.google.firebase.firestore.Query
import com.google.firebase.firestore.QuerySnapshot
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flowOf
import org.valnoria.gliv.util.ext.safeSend

/**
 * Emits the processed value of every snapshot of [query].
 */
internal inline fun <T : Any> scalarFlow(
    query: Query,
    name: String,
    crossinline process: suspend (QuerySnapshot) -> T?,
): Flow<T?> = callbackFlow {
    Logger.v { "scalarFlow($name).open" }

    val registration = ScalarListener(query, name) { snapshot ->
        val data = process(snapshot)
        Logger.v { "scalarFlow($name).send($data)" }
        safeSend(data)
    }

    // Suspends until the collector cancels or the channel closes, then stops the registration.
    awaitClose {
        Logger.v { "scalarFlow($name).close" }
        registration.stop()
    }
}

internal fun <T : Any> scalarsFlow(queries: ArrayList<Query>, name: String, process: suspend (QuerySnapshot) -> T?): Flow<List<T>> {
    // With no queries nothing would ever emit, so one empty list is returned instead.
    if (queries.isEmpty()) {
        return flowOf(emptyList())
    }

    return callbackFlow {
        Logger.v { "scalarsFlow($name).open" }

        // The latest processed value for each query
        val result = mutableMapOf<Query, T>()

        val registrations = queries.map { query ->
            ScalarListener(query, name) { snapshot ->
                val data = process(snapshot)
                val toSend = synchronized(result) {
                    // A null result drops that query's entry, so three queries with one null yield
                    // a two-item list.
                    if (data == null) {
                        result.remove(query)
                    } else {
                        result[query] = data
                    }

                    Logger.v { "scalarsFlow($name).send(${result.size} items)" }

                    // The copy is made under the lock so later updates cannot change the list
                    // already sent.
                    result.values.toMutableList()
                }
                safeSend(toSend)
            }
        }

        awaitClose {
            Logger.v { "scalarsFlow($name).close" }

            registrations.forEach { r -> r.stop() }
        }
    }
}
