/*
 * Attaches one Firestore snapshot listener per query, all using this object as the callback, and
 * passes each document change to onChange in coroutines on the IO dispatcher. The constructor
 * calls start. stop removes the registrations and cancels any pending work. While the listeners
 * are still registered, an error triggers a stop and start cycle through
 * FirebaseManager.restartAfterError.
 */
package org.valnoria.gliv.model.ws.firebase.util

import com.google.firebase.firestore.DocumentChange
import com.google.firebase.firestore.EventListener
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.Query
import com.google.firebase.firestore.QuerySnapshot
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.valnoria.gliv.model.ws.firebase.FirebaseManager
import timber.log.Timber
import kotlin.coroutines.CoroutineContext

/**
 * Adds a snapshot listener to each query and passes every document change to [onChange].
 */
@Deprecated("Prefer using collection group query rather than using this")
class QueriesListener(
    private val queries: Iterable<Query>,
    val name: String = queries.toString(),
    private val onChange: suspend (DocumentChange) -> Unit,
) : EventListener<QuerySnapshot>, CoroutineScope {

    private var listeners: List<ListenerRegistration>? = null
    /**
     * This is read on every launch, so after stop has cancelled scopeJob, new batches do not run.
     */
    override val coroutineContext: CoroutineContext get() = Dispatchers.IO + requireNotNull(scopeJob)
    private var scopeJob: Job? = null
    private var lastBatch: Job? = null

    private val firebaseManager: FirebaseManager get() = injectHelper.firebaseManager
    private val firebaseLog: FirebaseLog get() = injectHelper.firebaseLog

    init {
        this.start()
    }

    override fun onEvent(snap: QuerySnapshot?, e: FirebaseFirestoreException?) {
        snap?.let { firebaseLog.collectStats(snap, name) }
        if (e != null) {
            Timber.e(e, name)
            // Only restarts while still registered, so a stopped listener ignores errors.
            if (listeners != null) {
                firebaseManager.restartAfterError {
                    // Checked again when the restart runs, because stop may have been called in
                    // the meantime.
                    if (listeners == null) return@restartAfterError
                    Timber.d("Restarting $name listener")
                    stop()
                    start()
                }
            }
        } else if (snap != null) {
            // Changes of one snapshot are handled in order inside one coroutine, and each
            // snapshot's coroutine waits for the previous one, so snapshots keep arrival order.
            val previous = lastBatch
            lastBatch = launch {
                previous?.join()
                snap.documentChanges.forEach {
                    onChange(it)
                }
            }
        }
    }

    fun start() {
        // Cancelling the old job drops batches still pending from before a restart.
        scopeJob?.cancel()
        scopeJob = Job()

        // Prevents registering the queries a second time when start is called while already
        // listening.
        if (listeners == null) {
            listeners = queries.map { it.addSnapshotListener(this) }
        }
    }

    fun stop() {
        listeners?.forEach { it.remove() }
        listeners = null
        // Also cancels batches that are waiting to join earlier ones.
        scopeJob?.cancel()
    }

    companion object {
        /**
         * Shared by all instances and created when the companion is first used, so App.app must be
         * ready at that point.
         */
        val injectHelper = InjectHelper()
    }
}
