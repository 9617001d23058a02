/*
 * Turns one or more Firestore document references into a single flow of snapshots. Each collection
 * opens a DocumentListener per reference and forwards every snapshot into the flow's channel. When
 * the collector goes away, all of those listeners are stopped. The resulting flow is passed
 * through flowOnIO.
 */
package org.valnoria.gliv.model.ws.firebase.util

import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.DocumentSnapshot
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.channels.awaitClose
import org.valnoria.gliv.model.data.ext.flowOnIO
import timber.log.Timber

/**
 * Creates a [callbackFlow] that emits the snapshots of the given document(s) and stops listening when the flow is closed.
 */
fun documentFlow(reference: DocumentReference, name: String = reference.path): Flow<DocumentSnapshot> = documentFlow(listOf(reference), name)

fun documentFlow(references: Iterable<DocumentReference>, name: String): Flow<DocumentSnapshot> {

    // An empty iterable logs an error and returns a flow that completes at once without emitting.
    if (!references.iterator().hasNext())  {
        Timber.e("documentFlow $name has no references")
        return emptyFlow()
    }

    return callbackFlow {
        Timber.v("documentsFlow($name).open")

        // Listeners start themselves on construction, so each one is live as soon as it is built,
        // and snapshots from different references interleave in arrival order.
        val listeners = mutableListOf<DocumentListener>()
        references.forEach { ref ->
            listeners.add(DocumentListener(ref, name) { snap ->
                Timber.v("documentsFlow($name).send(${snap.reference.path})")
                // send runs in the listener's own worker coroutine, so if the flow's buffer is
                // full, only that worker suspends, not the Firestore callback.
                send(snap)
            })
        }

        // stop removes each Firestore registration and cancels each listener's worker.
        awaitClose {
            Timber.v("documentsFlow($name).close")
            listeners.forEach { it.stop() }
        }
    }.flowOnIO()

}
