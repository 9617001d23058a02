/*
 * Turns a Firestore query's snapshot listener into per-document change callbacks that run as
 * coroutines on the IO dispatcher. start registers the listener and opens a fresh job that scopes
 * every batch. stop removes the listener and cancels that job. onEvent queues each snapshot's
 * batch behind the previous one and, on error, asks the manager to restart the listener.
 */
package org.valnoria.gliv.model.ws.firebase.util

import com.google.firebase.firestore.DocumentChange
import com.google.firebase.firestore.EventListener
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.Query
import com.google.firebase.firestore.QuerySnapshot
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.valnoria.gliv.model.ws.firebase.FirebaseManager
import timber.log.Timber

class QueryListener(private val query: Query, val name: String = query.toString(), private val onChange: suspend (DocumentChange) -> Unit) : EventListener<QuerySnapshot>, CoroutineScope {
    /**
     * Throws if read while scopeJob is null; after stop the job is cancelled but not null, so
     * coroutines launched before the next start are cancelled at once.
     */
    override val coroutineContext: CoroutineContext
    get() = Dispatchers.IO + requireNotNull(scopeJob)

    private var listener: ListenerRegistration? = null
    private var scopeJob: Job? = null
    private var lastBatch: Job? = null

    /**
     * Must stay below the three fields, because Kotlin runs initializers in declaration order and
     * their null values would otherwise overwrite what start sets.
     */
    init {
        start()
    }

    private val firebaseManager: FirebaseManager
        get() = injectHelper.firebaseManager

    private val firebaseLog
        get() = injectHelper.firebaseLog


    /**
     * Called while already registered, it only swaps in a new job, cancelling batches still
     * running; the listener is added only when none is held.
     */
    fun start() {
        scopeJob?.cancel()
        scopeJob = Job()

        if (listener == null) {
            listener = query.addSnapshotListener(this)
        }
    }

    fun stop() {
        listener?.remove()
        listener = null
        scopeJob?.cancel()
    }

    override fun onEvent(snap: QuerySnapshot?, e: FirebaseFirestoreException?) {
        // Stats are collected for every delivered snapshot, even one that comes with an error.
        if (snap != null) {
            firebaseLog.collectStats(snap, name)
        }
        if (e != null) {
            Timber.e(e, name)
            // Only restart a listener that is still registered
            if (listener != null) {
                firebaseManager.restartAfterError {
                    // Checked again because stop may run before the manager calls this; stop
                    // clears listener, so the following start registers a new one.
                    if (listener == null) return@restartAfterError
                    Timber.d("Restarting $name listener")
                    stop()
                    start()
                }
            }

        } else if (snap != null) {
            // Changes in one snapshot are delivered in order on IO, and each snapshot's coroutine
            // waits for the previous one so snapshots are handled in arrival order.
            val previous = lastBatch
            lastBatch = launch {
                // If the previous batch was cancelled it still completes, so this join returns
                // rather than blocking later snapshots.
                previous?.join()
                snap.documentChanges.forEach {
                    onChange(it)
                }
            }
        }
    }

    companion object {
        val injectHelper = InjectHelper()
    }
}
