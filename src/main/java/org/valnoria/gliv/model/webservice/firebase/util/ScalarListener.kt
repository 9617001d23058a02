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
    query: Query,
    val name: String,
    private val process: suspend (value: QuerySnapshot) -> Unit
) : EventListener<QuerySnapshot>, CoroutineScope {

    companion object {
        val injectHelper = InjectHelper()
    }

    private var listener: ListenerRegistration? = null
    private val scopeJob = Job()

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
            // After an error the registration is removed and the scope job cancelled; this
            // instance never receives or processes another snapshot.
            stop()
        } else if (value != null) {
            // Each snapshot runs in its own coroutine on the IO dispatcher, so a slow process call
            // can overlap the next one and finish out of order.
            launch { process(value) }
        }
    }

    fun stop() {
        listener?.remove()
        listener = null
        // Cancelling scopeJob also cancels every process call still running.
        scopeJob.cancel()
    }
}
