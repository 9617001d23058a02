/*
 * Records Firestore traffic as Firebase Analytics events keyed by a location string, and tells
 * FirebaseManager when server data or a local write has been seen. Document snapshots log a miss
 * or a read, while query snapshots log one read per added or modified change. firebaseManager is
 * lateinit, so it must be assigned before collectStats on a query or any write or delete log runs.
 */
package org.valnoria.gliv.model.webservice.firebase.util

import android.content.Context

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.logEvent
import com.google.firebase.firestore.DocumentChange
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.QuerySnapshot

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject
import javax.inject.Singleton

import org.valnoria.gliv.model.webservice.firebase.FirebaseManager

@Singleton
class FirebaseLog @Inject constructor(
    @ApplicationContext context: Context
) {
    // assigned after construction
    lateinit var firebaseManager: FirebaseManager

    private val firebaseAnalytics = FirebaseAnalytics.getInstance(context)

    internal fun collectStats(
        snap: DocumentSnapshot,
        location: String
    ) {
        // A missing document is logged whether or not it came from cache; an existing one counts
        // as a read only when it came from the server with no local writes pending.
        snap.metadata.let { meta ->
            if (!snap.exists()) {
                firebaseAnalytics.logEvent("document_missing") {
                    param("location", location)
                }
            }
            else if (!meta.isFromCache && !meta.hasPendingWrites()) {
                logFirestoreRead(location)
            }
        }
    }
    internal fun collectStats(
        snap: QuerySnapshot,
        location: String
    ) {
        snap.metadata.let { meta ->
            val hasPendingWrites = meta.hasPendingWrites()
            val fromCache = meta.isFromCache

            // Only a snapshot fully confirmed by the server marks a sync; cached or locally
            // pending results return before any read is counted.
            if (!hasPendingWrites && !fromCache) {
                firebaseManager.apply { updateLastSync() }
            }

            if (hasPendingWrites || fromCache) return

            // Example: a server snapshot with two ADDED, one MODIFIED and one REMOVED change logs
            // three firestore_read events.
            snap.documentChanges.forEach {
                when(it.type) {
                    DocumentChange.Type.ADDED -> logFirestoreRead(location)
                    DocumentChange.Type.REMOVED -> {}
                    DocumentChange.Type.MODIFIED -> logFirestoreRead(location)
                }
            }
        }
    }

    internal fun logFirestoreRead(location: String) {
        firebaseAnalytics.logEvent("firestore_read") {
            param("location", location)
        }
    }

    internal fun logFirestoreDelete(location: String) {
        // Marks a sync before logging, which needs firebaseManager already assigned.
        firebaseManager.apply { updateLastSync() }
        firebaseAnalytics.logEvent("firestore_delete") {
            param("location", location)
        }
    }

    internal fun logFirestoreWrite(location: String) {
        firebaseManager.apply { updateLastSync() }
        firebaseAnalytics.logEvent("firestore_write") {
            param("location", location)
        }
    }
}
