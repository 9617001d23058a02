/*
 * Registers a listener on a Firestore query and passes each whole QuerySnapshot to onSnapshot
 * inside coroutines on Dispatchers.IO. The init block creates the scope job before registering,
 * because coroutineContext needs that job. Each snapshot's coroutine joins the one before it.
 * Errors are logged and handed to the firebase manager's restartAfterError, whose callback removes
 * the registration, replaces the scope job and registers again. stop detaches the listener and
 * cancels the scope, along with any snapshot work still queued.
 */
package org.valnoria.gliv.model.webservice.firebase.util

import co.touchlab.kermit.Logger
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

class QuerySnapshotListener(
    private val query: Query,
    private val name: String,
    private val onSnapshot: suspend (QuerySnapshot) -> Unit,
) : EventListener<QuerySnapshot>, CoroutineScope {
    private var scopeJob: Job? = null
    private var lastSnapshot: Job? = null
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
            Logger.e(listenerName, error)
            if (listener != null) {
                // Tear down and re-register the snapshot listener with a fresh scope
                injectHelper.firebaseManager.restartAfterError {
                    // If stop() was called before this callback runs, listener is already null and
                    // the query is not registered again.
                    if (listener == null) return@restartAfterError
                    listener?.remove()
                    listener = null
                    // Cancelling the old job drops snapshot coroutines still waiting in the chain
                    // before a new scope starts for the fresh registration.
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
            // Each snapshot's coroutine waits for the previous one, so a slow onSnapshot never
            // overlaps the next one.
            val previous = lastSnapshot
            lastSnapshot = launch {
                previous?.join()
                onSnapshot(value)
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
    }
}
