/*
 * Wraps a Firestore snapshot listener on one document and feeds each snapshot to a suspend
 * callback. onEvent pushes snapshots into an unbounded channel that one worker coroutine drains.
 * start builds a fresh job, channel and worker and registers with Firestore. stop unregisters and
 * cancels the job. An error triggers a stop and start cycle scheduled through FirebaseManager.
 */
package org.valnoria.gliv.model.ws.firebase.util

import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.EventListener
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.ListenerRegistration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import org.valnoria.gliv.model.ws.firebase.FirebaseManager
import timber.log.Timber
import kotlin.coroutines.CoroutineContext

class DocumentListener(
    private val reference: DocumentReference,
    val name: String = reference.path,
    private val process: suspend (DocumentSnapshot) -> Unit
) : EventListener<DocumentSnapshot>, CoroutineScope {

    companion object {
        /**
         * Shared by every instance; the two getters below fetch their dependency from it on each
         * access.
         */
        val injectHelper = InjectHelper()
    }

    private var listener: ListenerRegistration? = null

    /**
     * coroutineContext requires this job, so launch only works after start has set it.
     */
    private var scopeJob: Job? = null
    private var snapshots: Channel<DocumentSnapshot>? = null
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.IO + requireNotNull(scopeJob)

    private val firebaseManager: FirebaseManager
        get() = injectHelper.getFirebaseManager()

    private val firebaseLog: FirebaseLog
        get() = injectHelper.getFirebaseLog()


    /**
     * The fields above are initialized before this runs, so the listener is registered at
     * construction and process may be called as soon as a snapshot arrives.
     */
    init {
        start()
    }


    fun start() {
        // Cancelling the old job ends the old worker; snapshots still queued in the old channel
        // are never processed.
        scopeJob?.cancel()
        scopeJob = Job()
        snapshots = Channel<DocumentSnapshot>(Channel.UNLIMITED).also { channel ->
            launch {
                for (s in channel) process(s)
            }
        }

        // This guard stops a repeated start from adding a second registration; stop nulls the
        // registration, so start after stop registers again.
        if (listener == null) {
            listener = reference.addSnapshotListener(this)
        }
    }

    fun stop() {
        listener?.remove()
        // A null registration marks the listener as stopped; onEvent and the restart block both
        // check it.
        listener = null

        scopeJob?.cancel()
    }

    override fun onEvent(snap: DocumentSnapshot?, e: FirebaseFirestoreException?) {
        snap?.let { firebaseLog.collectStats(snap, name) }

        // When an error is present, the snapshot is only counted in stats, never queued.
        e?.let {
            Timber.e(it, name)
            if (listener != null) {
                firebaseManager.restartAfterError {
                    // If stop ran before the restart fires, the listener stays stopped.
                    if (listener == null) return@restartAfterError
                    Timber.d("Restarting $name listener")
                    stop()
                    start()
                }
            }
        } ?: snap?.let {
            // Snapshots are queued in order and processed by one coroutine on IO, so a slow process
            // call does not block the Firestore callback.
            snapshots?.trySend(it)
        }
    }

}
