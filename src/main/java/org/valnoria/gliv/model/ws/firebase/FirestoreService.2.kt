package org.valnoria.gliv.model.ws.firebase

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.firestore.CollectionReference
import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.QuerySnapshot
import java.time.Instant
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException
import java.time.temporal.TemporalAccessor
import java.util.HashMap
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.StateFlow
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.model.data.getUuid
import org.valnoria.gliv.model.data.ext.toInstant
import org.valnoria.gliv.model.data.ext.toLocalDateTime
import org.valnoria.gliv.model.pref.Prefs
import org.valnoria.gliv.model.repo.AppScope
import org.valnoria.gliv.model.ws.firebase.util.FirebaseLog
import timber.log.Timber

open class FirestoreService(
    val firebaseLog: FirebaseLog,
    protected val prefs: Prefs,
) : AppScope(), ConnectionListener {

    override val name: String = javaClass.simpleName

    lateinit var db: FirebaseFirestore

    protected val accountUserId: Uuid?
        get() = firebaseManager?.accountUserId

    open var firebaseManager: FirebaseManager? = null
        set(value) {
            // A null assignment is ignored, so once set the manager, db and listener registration
            // stay in place.
            if (value != null) {
                field = value
                db = value.firebaseFirestore
                value.addConnectionListener(this)
                // init runs only after db is assigned and the connection listener is registered,
                // so subclasses can use db inside it.
                init(value)
            }
        }
    protected val isConnected: Boolean
        get() = isConnectedFlow.value
    protected val isConnectedFlow: StateFlow<Boolean>
        get() = requireNotNull(firebaseManager).isConnectedFlow()

    private val laneId: String = "app"
    protected val laneRef: DocumentReference
        get() = db.collection("lanes").document(laneId)

    /**
     * Tasks.await blocks its thread, so it runs on the IO dispatcher to keep callers off the main
     * thread.
     */
    protected suspend fun <T> await(task: Task<T>): T = withContext(Dispatchers.IO){
        Tasks.await(task)
    }

    protected suspend fun await(tasks: Collection<Task<*>>): List<Task<*>> = withContext(Dispatchers.IO) {
        // whenAllComplete succeeds even when some tasks fail; callers must inspect each returned
        // task for its own result.
        await(Tasks.whenAllComplete(tasks))
    }

    // Hook for subclasses; nothing to send by default
    open suspend fun sendAll() {

    }

    // Called once a FirebaseManager has been attached
    open fun init(manager: FirebaseManager) {

    }

    open suspend fun startListeners() {

    }

    open suspend fun stopListeners() {

    }

    /**
     * Connection changes drive listener lifetime: listeners start when connected and stop when the
     * connection drops.
     */
    override suspend fun onConnectionChange(connected: Boolean) {
        if (connected) {
            startListeners()
        } else {
            stopListeners()
        }
    }

    protected suspend fun copyDoc(
        from: DocumentReference,
        to: CollectionReference,
        changeId: Boolean,
        modify: (Map<String, Any>) -> Map<String, Any> = { it }
    ): DocumentReference? {
        // Returns null without any read while offline; null also covers a missing source document
        // and any thrown error, so callers cannot tell these cases apart.
        if (!isConnected) return null

        try {
            val snap = await(from.get())
            val data = snap.data ?: return null
            val modifiedData = modify(data)
            // With changeId false the copy keeps the source id, so copying into the same
            // collection overwrites the source itself.
            val id = if (changeId) UUID.randomUUID().toString() else snap.id
            val newDocRef = to.document(id)
            await(newDocRef.set(modifiedData))
            Timber.d("Copied document from $from to $to")
            return newDocRef
        } catch (e: Exception) {
            Timber.e(e, "Copying document from $from to $to")
            return null
        }
    }

    // Tries an update first; if that fails (e.g. the document doesn't exist), sets the whole document
    protected fun updateOrSet(docRef: DocumentReference, data: Map<String, Any>, name: String = docRef.path) {
        val docMap = HashMap<String, Any>(data)
        // The server clock stamps "modified", so device clock skew never reaches stored
        // timestamps. The copy in docMap leaves the caller's map unchanged.
        docMap["modified"] = FieldValue.serverTimestamp()

        // The update runs first so an existing document keeps its original "created" stamp; only
        // when the update fails is "created" added and the whole map written with set, which
        // replaces every field.
        docRef.update(docMap)
            .addOnFailureListener {
                docMap["created"] = FieldValue.serverTimestamp()

                docRef.set(docMap)
                    .addOnFailureListener { Timber.e(it, "Updating $name") }
                    .addOnSuccessListener {
                        Timber.d("Added $name")
                        firebaseLog.logFirestoreWrite("updateOrSet")
                    }
            }
            .addOnSuccessListener {
                Timber.d("Updated $name")
                firebaseLog.logFirestoreWrite("updateOrSet")
            }
    }

    /**
     * A missing or null field yields the default; a non-Boolean value throws ClassCastException.
     */
    protected fun DocumentSnapshot.getBoolean(key: String, default: Boolean = false): Boolean = (get(key) as Boolean?) ?: default
    protected fun DocumentSnapshot.getInstant(key: String): Instant? = getTimestamp(key)?.toInstant()
    protected fun DocumentSnapshot.getLocalDateTime(key: String): LocalDateTime? = getTimestamp(key)?.toLocalDateTime()
    /**
     * Returns a parsed accessor rather than a LocalDate; unparseable text is logged and gives
     * null, for example "2024-13-01".
     */
    protected fun DocumentSnapshot.getLocalDate(key: String): TemporalAccessor? = getString(key)?.let {
        try {
            DateTimeFormatter.ISO_DATE.parse(it)
        } catch (e: DateTimeParseException) {
            Timber.e(e)
            null
        }
    }
    protected fun DocumentSnapshot.getLocalTime(key: String): TemporalAccessor? = getString(key)?.let {
        try {
            DateTimeFormatter.ISO_TIME.parse(it)
        } catch (e: DateTimeParseException) {
            Timber.e(e)
            null
        }
    }

    @Suppress("UNCHECKED_CAST")
    protected fun DocumentSnapshot.getMap(key: String): Map<String, Any>? = get(key) as? Map<String, Any>
    @Suppress("UNCHECKED_CAST")
    protected fun DocumentSnapshot.getMaps(key: String): List<Map<String, Any>>? = get(key) as? List<Map<String, Any>>
    /**
     * Element types are not checked, so a non-String element fails only when it is read.
     */
    protected fun DocumentSnapshot.getStrings(key: String): List<String>? = get(key) as? List<String>?
    protected fun DocumentSnapshot.getUuid(key: String): Uuid? = getString(key)?.getUuid()
    protected fun DocumentSnapshot.getUuids(key: String): List<Uuid>? = getStrings(key)?.map { it.getUuid() }

    protected fun DocumentSnapshot.log(name: String): DocumentSnapshot = firebaseLog.collectStats(this, name)
    protected fun QuerySnapshot.log(name: String): QuerySnapshot = firebaseLog.collectStats(this, name)


    interface OnDocumentUpdate {
        fun onDocumentUpdate(snap: DocumentSnapshot)
    }
}
