/*
 * Records Firestore usage as Firebase Analytics events. collectStats classifies a document or
 * query snapshot as a missing document, a cache read or a server read. Write and delete paths log
 * their own events. Each event carries the location as a string parameter.
 */
package org.valnoria.gliv.model.ws.firebase.util

import android.app.Activity
import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.firestore.DocumentChange
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.QuerySnapshot
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import org.valnoria.gliv.model.ws.firebase.FirebaseManager

@Singleton
class FirebaseLog @Inject constructor(
    @ApplicationContext context: Context
) {

    companion object {
        private const val LOCATION = "location"
        private const val MISSING_DOC = "document_missing"
        private const val FIRESTORE_READ = "firestore_read"
        private const val FIRESTORE_WRITE = "firestore_write"
        private const val FIRESTORE_DELETE = "firestore_delete"
        private const val CACHE_READ = "cache_read"

        /**
         * logEvent checks this constant; when false, it sends nothing. logScreen does not consult
         * it.
         */
        const val LOG_TO_FIREBASE = true
    }

    private val firebaseAnalytics = FirebaseAnalytics.getInstance(context)

    /**
     * Must be assigned before collectStats on a query, logFirestoreDelete or logFirestoreWrite
     * runs; reading it unset throws UninitializedPropertyAccessException.
     */
    lateinit var firebaseManager: FirebaseManager


    /**
     * The checks run in order: a missing document logs document_missing even if it came from
     * cache. A cached snapshot logs cache_read even if it has pending writes. Only a server
     * snapshot without pending writes logs firestore_read. The snapshot is returned so the call
     * can be chained.
     */
    fun collectStats(snap: DocumentSnapshot, location: String = snap.reference.path): DocumentSnapshot {

        val metadata = snap.metadata

        if (!snap.exists()) {
            logMissing(location)
        } else if (metadata.isFromCache) {
            logCacheRead(location)
        } else if (metadata.hasPendingWrites()) {
            // Pending local write - ignore
        } else {
            logFirestoreRead(location)
        }
        return snap
    }

    fun collectStats(snap: QuerySnapshot, location: String = snap.query.toString()): QuerySnapshot {

        val metadata = snap.metadata
        val hasPendingWrites = metadata.hasPendingWrites()
        val isFromCache = metadata.isFromCache

        // The sync time is updated once per server snapshot, even when it has no document changes.
        if (!hasPendingWrites && !isFromCache) {
            // Snapshot came from the server
            firebaseManager.updateLastSync()
        }

        // One event per added or modified change; removed changes log nothing. For example, a
        // server snapshot with three added and one removed change logs three firestore_read
        // events.
        for (dc in snap.documentChanges) {
            when (dc.type) {
                DocumentChange.Type.ADDED,
                DocumentChange.Type.MODIFIED
                -> {
                    // Unlike the document overload, pending writes are checked before cache here,
                    // so any local write suppresses every event in the snapshot.
                    if (hasPendingWrites) {
                        // Local write - ignore
                    } else if (isFromCache) {
                        logCacheRead(location)
                    } else {
                        logFirestoreRead(location)
                    }
                }
                else -> {
                }
            }
        }
        return snap
    }


    fun logCacheRead(location: String) {
        val params = Bundle()
        params.putString(LOCATION, location)
        logEvent(CACHE_READ, params)
    }

    /**
     * data may be null, in which case the event is sent without parameters.
     */
    fun logEvent(eventName: String, data: Bundle? = null) {
        if (LOG_TO_FIREBASE) {
            firebaseAnalytics.logEvent(eventName, data)
        }
    }

    fun logMissing(location: String) {
        val params = Bundle()
        params.putString(LOCATION, location)
        logEvent(MISSING_DOC, params)
    }

    fun logFirestoreDelete(location: String) {
        firebaseManager.updateLastSync()

        val params = Bundle()
        params.putString(LOCATION, location)
        logEvent(FIRESTORE_DELETE, params)
    }

    fun logFirestoreRead(location: String) {
        val params = Bundle()
        params.putString(LOCATION, location)
        logEvent(FIRESTORE_READ, params)
    }

    /**
     * The sync time is updated before the event is logged, as in logFirestoreDelete.
     */
    fun logFirestoreWrite(location: String) {
        firebaseManager.updateLastSync()

        val params = Bundle()
        params.putString(LOCATION, location)
        logEvent(FIRESTORE_WRITE, params)
    }

    /**
     * The null argument means no screen class name is passed.
     */
    fun logScreen(activity: Activity, screen: String) {
        firebaseAnalytics.setCurrentScreen(activity, screen, null)
    }

}
