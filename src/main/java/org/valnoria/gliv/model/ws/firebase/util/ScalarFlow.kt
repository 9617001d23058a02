/*
 * Adapts Firestore query listeners into flows: each collection opens listeners, maps every
 * snapshot through process and sends the result, and closing the collector stops them. scalarFlow
 * follows one query; scalarsFlow combines the latest non-null results of several.
 */
package org.valnoria.gliv.model.ws.firebase.util

import com.google.firebase.firestore.Query
import com.google.firebase.firestore.QuerySnapshot
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flowOf
import timber.log.Timber

fun <T> scalarFlow(query: Query, name: String = query.toString(), process: suspend (QuerySnapshot) -> T): Flow<T> {
  return callbackFlow {
    Timber.v("scalarFlow($name).open")
    val listener = ScalarListener(query, name ) {
      val result = process(it)
      Timber.v("scalarFlow($name).send($result)")
      send(result)
    }

    awaitClose {
      Timber.v("scalarFlow($name).close")
      listener.stop()
    }
  }
}

fun <T : Any> scalarsFlow(queries: Iterable<Query>, name: String, process: suspend (QuerySnapshot) -> T?): Flow<List<T>> {
  return when {
    // With no queries no listener would ever send, so one empty list is emitted instead.
    !queries.iterator().hasNext() -> flowOf(emptyList())
    else -> callbackFlow {
      Timber.v("scalarsFlow($name).open")
      // Keyed by query in insertion order, so equal queries share one entry. Example: q1 then q2
      // give [r1, r2]; q1 then yielding null gives [r2].
      val resultMap = mutableMapOf<Query, T>()
      val listeners = queries.map { query ->
        ScalarListener(query, name ) {
          val result = process(it)
          val list = synchronized(resultMap) {
            // A null result drops this query's entry from the combined list
            if (result == null) {
              resultMap.remove(query)
            } else {
              resultMap.put(query, result)
            }
            Timber.v("scalarsFlow($name).send(${resultMap.size} items)")
            // Copied inside the lock so later callbacks cannot change the list being sent.
            resultMap.values.toMutableList()
          }
          send(list)
        }
      }

      awaitClose {
        Timber.v("scalarsFlow($name).close")
        listeners.forEach { it.stop() }
      }
    }
  }
}
