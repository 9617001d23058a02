/*
 * Turns one Firestore document into a cold Flow of its snapshots. Each collection opens a
 * DocumentListener whose callback forwards every snapshot into the callbackFlow channel through
 * safeSend. When the collector is cancelled, awaitClose stops those listeners.
 */
package org.valnoria.gliv.model.webservice.firebase.util

import co.touchlab.kermit.Logger

import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.DocumentSnapshot

import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.emptyFlow

import org.valnoria.gliv.util.ext.safeSend
import org.valnoria.mobile.log.CrashLogException

fun documentFlow(reference: DocumentReference, name: String): Flow<DocumentSnapshot> {
    val references = listOf(reference)
    if (references.isEmpty()) {
        Logger.e(CrashLogException("DocumentFlow")) { "documentFlow $name has no references" }
        return emptyFlow()
    }

    return callbackFlow {
        Logger.v { "documentFlow($name).open" }
        val listeners = references.map {
            DocumentListener(it, name) { snap ->
                Logger.v { "documentFlow($name).send(${snap.reference.path})" }
                safeSend(snap)
            }
        }
        // awaitClose keeps the producer suspended until the collector cancels; without it the
        // callbackFlow block would return, the flow would fail and the listeners would never be
        // detached.
        awaitClose {
            Logger.v { "documentFlow($name).close" }
            listeners.forEach {
                it.stop()
            }
        }
    }
}
