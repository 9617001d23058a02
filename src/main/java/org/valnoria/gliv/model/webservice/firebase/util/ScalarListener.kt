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

class ScalarListener(
    private val query: Query,
    val name: String,
    private val process: suspend (value: QuerySnapshot) -> Unit
) : EventListener<QuerySnapshot>, CoroutineScope {

    companion object {
        val injectHelper = InjectHelper()
    }

    private var listener: ListenerRegistration? = null
    private val scopeJob = Job()
    private var lastSnapshot: Job? = null

    init {
        if (listener == null) {
            listener = query.addSnapshotListener(this)
        }
    }

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.IO + scopeJob

    override fun onEvent(value: QuerySnapshot?, error: FirebaseFirestoreException?) {
        // Stats are collected for every non-null snapshot, even when an error arrives alongside
        // it.
        value?.let { injectHelper.firebaseManager.firebaseLog.collectStats(value, name) }
        if (error != null) {
            Logger.e(name, error)
            // After an error the dead registration is replaced with a new one on the same query,
            // after the manager's back-off and only while stop() has not run.
            injectHelper.firebaseManager.restartAfterError {
                if (scopeJob.isActive) {
                    listener?.remove()
                    listener = query.addSnapshotListener(this)
                }
            }
        } else if (value != null) {
            // Each snapshot runs on the IO dispatcher after the previous one, so a slow process
            // call never overlaps the next one.
            val previous = lastSnapshot
            lastSnapshot = launch {
                previous?.join()
                process(value)
            }
        }
    }

    fun stop() {
        listener?.remove()
        listener = null
        // Cancelling scopeJob also cancels every process call still running.
        scopeJob.cancel()
    }
}
