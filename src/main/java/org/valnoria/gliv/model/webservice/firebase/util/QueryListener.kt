/*
 * Turns a Firestore query's snapshot listener into coroutine work, calling onChange for each
 * document change in each snapshot. Construction creates the scope job and then registers this
 * object as the listener. onEvent records stats and then takes one of two paths: on an error it
 * schedules a restart, and otherwise it launches a coroutine on Dispatchers.IO that is chained to
 * the previous one, so snapshots are handled one at a time. stop removes the registration and
 * cancels the scope, which also cancels handler coroutines that are still pending.
 */
package org.valnoria.gliv.model.webservice.firebase.util

import co.touchlab.kermit.Logger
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

class QueryListener(
    private val query: Query,
    private val name: String,
    private val onChange: suspend (DocumentChange) -> Unit,
) : EventListener<QuerySnapshot>, CoroutineScope {
    private var scopeJob: Job? = null
    private var lastBatch: Job? = null
    /**
     * Every launch in this class runs under scopeJob, so replacing or cancelling that job controls
     * all queued batches; requireNotNull throws if the context is read while the job is null.
     */
    override val coroutineContext: CoroutineContext get() = Dispatchers.IO + requireNotNull(scopeJob)
    private var listener: ListenerRegistration? = null

    init {
        scopeJob?.cancel()
        scopeJob = Job()
        if (listener == null) {
            listener = query.addSnapshotListener(this)
        }
    }

    override fun onEvent(value: QuerySnapshot?, error: FirebaseFirestoreException?) {
        val listenerName = name
        if (value != null) {
            injectHelper.firebaseManager.firebaseLog.collectStats(value, listenerName)
        }

        if (error != null) {
            logger.e(listenerName, error)
            if (listener != null) {
                // Tear down and re-register the snapshot listener with a fresh scope
                injectHelper.firebaseManager.restartAfterError {
                    // If stop() ran before this callback, listener is already null and the query
                    // is not registered again.
                    if (listener == null) return@restartAfterError
                    logger.d { "Restarting ${name} listener" }
                    stop()
                    scopeJob?.cancel()
                    scopeJob = Job()
                    if (listener == null) {
                        listener = query.addSnapshotListener(this)
                    }
                }
            }
            return
        }

        value?.let {
            // Each snapshot's coroutine waits for the previous one, so snapshots are handled in
            // arrival order.
            val previous = lastBatch
            lastBatch = launch {
                previous?.join()
                value.documentChanges.forEach { onChange(it) }
            }
        }
    }

    fun stop() {
        listener?.remove()
        listener = null
        scopeJob?.cancel()
    }

    private companion object {
        val injectHelper = InjectHelper()
        val logger = Logger.withTag("QueryListener")
    }
}
