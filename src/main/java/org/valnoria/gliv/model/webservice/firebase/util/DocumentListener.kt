/*
 * Wraps a Firestore snapshot listener on one document. onEvent records stats through the shared
 * FirebaseManager, re-registers after an error and queues each snapshot as a coroutine in a scope
 * whose job start replaces and stop cancels. A non-null listener marks a live registration, and
 * the restart path checks it.
 */
package org.valnoria.gliv.model.webservice.firebase.util

import co.touchlab.kermit.Logger

import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.EventListener
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.ListenerRegistration

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Starts listening as soon as it is constructed, and stop() must be called to detach. Snapshots
 * are processed on Dispatchers.IO one after another, in arrival order.
 */
class DocumentListener(
    val reference: DocumentReference,
    private val name: String,
    val process: suspend (DocumentSnapshot) -> Unit
): EventListener<DocumentSnapshot>, CoroutineScope {

    private var scopeJob: Job? = null
    private var lastSnapshot: Job? = null
    /**
     * Rebuilt on each access from the current scopeJob, so launches after a restart join the fresh
     * job; requireNotNull holds because init runs start before the registration can deliver an
     * event.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.IO + requireNotNull(scopeJob)
    private var listener: ListenerRegistration? = null

    init {
        start()
    }

    companion object {
        /**
         * Created once for the class, so every DocumentListener reuses the same FirebaseManager
         * lookup.
         */
        private val injectHelper = InjectHelper()
        private val logger = Logger(Logger.config, DocumentListener::class.java.name)
    }

    override fun onEvent(snap: DocumentSnapshot?, e: FirebaseFirestoreException?) {
        with (injectHelper) {
            snap?.let { firebaseManager.firebaseLog.collectStats(it, name) }

            if (e != null) {
                logger.e(name, e)
                if (listener != null) {
                    firebaseManager.restartAfterError {
                        logger.d { "Restarting $name listener" }
                        // Stop comes before start, so the registration is made anew.
                        if (listener != null) {
                            stop()
                            start()
                        }
                    }
                }
                return
            }

            if (snap != null) {
                // Each snapshot waits for the one before, so they are processed in order.
                val previous = lastSnapshot
                // If stop() has already cancelled the scope, this job starts cancelled and process
                // never runs for the snapshot.
                lastSnapshot = launch {
                    previous?.join()
                    process(snap)
                }
            }
        }
    }

    private fun start() {
        // Cancelling the old job drops snapshots still queued from before a restart, and any
        // chained join on them returns at once.
        scopeJob?.cancel()
        scopeJob = Job()

        // Prevents a second registration while one is live; stop nulls listener so that a restart
        // registers again.
        if (listener == null) {
            listener = reference.addSnapshotListener(this)
        }
    }

    fun stop() {
        // Nulling listener after removal is what makes the restart checks in onEvent skip a
        // stopped listener.
        listener?.remove()
        listener = null
        scopeJob?.cancel()
    }
}
