/*
 * Provides typed reads and writes for Firestore field maps, plus a base class for services that
 * talk to Firestore. The map helpers store dates and times as ISO strings and instants as
 * Timestamps, and the put helpers skip null values so those keys stay unwritten. Assigning a
 * FirebaseManager to FirestoreService sets `db`, registers the service for connection changes, and
 * then calls `init`. After that, each change in connection starts or stops the subclass listeners.
 * Subclasses use the suspend `await` wrappers, `copyDoc`, `updateOrSet` and the snapshot getters
 * on top of `db`.
 */
package org.valnoria.gliv.model.ws.firebase

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.Timestamp
import com.google.firebase.firestore.CollectionReference
import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.QuerySnapshot
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException
import java.time.temporal.TemporalAccessor
import java.util.HashMap
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.withContext
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.model.data.ext.toInstant
import org.valnoria.gliv.model.data.ext.toLocalDateTime
import org.valnoria.gliv.model.data.ext.toTimestamp
import org.valnoria.gliv.model.data.getUuid
import org.valnoria.gliv.model.pref.Prefs
import org.valnoria.gliv.model.repo.AppScope
import org.valnoria.gliv.model.ws.firebase.util.FirebaseLog
import timber.log.Timber

/**
 * A missing key or a null value gives `default`.
 */
fun Map<String, Any?>.getBoolean(key: String, default: Boolean = false): Boolean = this[key] as Boolean? ?: default

/**
 * Firestore returns whole numbers as Long, so a field stored as 3 rather than 3.0 yields null
 * here, not 3f.
 */
fun Map<String, Any?>.getFloat(key: String) = (this[key] as? Double)?.toFloat()

/**
 * Reads a Long and narrows it with toInt, so any value outside the Int range loses its high bits.
 */
fun Map<String, Any?>.getInt(key: String) = (this[key] as? Long)?.toInt()

fun Map<String, Any?>.getInstant(key: String) = getTimestamp(key)?.let { it.toInstant() }

/**
 * Returns the raw parsed TemporalAccessor, so callers must convert it with LocalDate.from. A
 * malformed string is logged and gives null.
 */
fun Map<String, Any?>.getLocalDate(key: String): TemporalAccessor? {
    return getString(key)?.let {
        try {
            DateTimeFormatter.ISO_DATE.parse(it)
        } catch (e: DateTimeParseException) {
            Timber.e(e)
            null
        }
    }
}

fun Map<String, Any?>.getLocalDateTime(key: String) = getTimestamp(key)?.let { it.toLocalDateTime() }

fun Map<String, Any?>.getLocalTime(key: String): TemporalAccessor? {
    return getString(key)?.let {
        try {
            DateTimeFormatter.ISO_TIME.parse(it)
        } catch (e: DateTimeParseException) {
            Timber.e(e)
            null
        }
    }
}

@Suppress("UNCHECKED_CAST")
fun Map<String, Any?>.getMap(key: String) = this[key] as? Map<String, Any?>

@Suppress("UNCHECKED_CAST")
fun Map<String, Any?>.getMaps(key: String) = this[key] as? List<Map<String, Any?>>

fun Map<String, Any?>.getDouble(key: String) = this[key] as? Double

fun Map<String, Any?>.getString(key: String) = this[key] as? String

@Suppress("UNCHECKED_CAST")
fun Map<String, Any?>.getStrings(key: String) = this[key] as? List<String>

fun Map<String, Any?>.getTimestamp(key: String) = this[key] as? Timestamp

fun Map<String, Any?>.getUuid(key: String) = getString(key)?.getUuid()

/**
 * A null instant writes nothing and returns null. Otherwise this returns the value the key held
 * before.
 */
fun MutableMap<String, Any?>.putInstant(key: String, instant: Instant?) = instant?.let { put(key, it.toTimestamp()) }

fun MutableMap<String, Any?>.putLocalDateTime(key: String, time: LocalDateTime?) = time?.let { put(key, it.toTimestamp()) }

/**
 * Stores an ISO_DATE string so that getLocalDate can parse it back.
 */
fun MutableMap<String, Any?>.putLocalDate(key: String, date: LocalDate?): Any? =
        date?.let { put(key, DateTimeFormatter.ISO_DATE.format(it)) }

fun MutableMap<String, Any?>.putLocalTime(key: String, time: LocalTime?): Any? =
        time?.let { put(key, DateTimeFormatter.ISO_TIME.format(it)) }

// data is either a single map or alternating key/value pairs
@Suppress("UNCHECKED_CAST")
fun MutableMap<String, Any?>.putMap(key: String, vararg data: Any?) {
    // Only a single argument that is a Map is stored as it stands. A single argument of any other
    // type falls into the pair loop, which does not run, so nothing is written.
    val map = data.firstOrNull() as? Map<String, Any?>
    if (data.size == 1 && map != null) {
        if (!map.isEmpty()) {
            put(key, map)
        }
    } else {
        val map = mutableMapOf<String, Any?>()
        var i = 0
        // Reads the arguments in pairs. A trailing unpaired element is ignored, as is any pair
        // whose key is not a String or whose value is null. For example, ("x", 1, "y", null, "z")
        // builds {x=1}.
        while (i + 1 < data.size) {
            val k = data[i++]
            val v = data[i++]
            if (k is String && v != null) {
                map[k] = v
            }
        }
        // An empty result leaves `key` unset, so no empty map is ever written.
        if (!map.isEmpty()) {
            put(key, map)
        }
    }
}

fun MutableMap<String, Any?>.putInt(key: String, value: Int?) = value?.let { put(key, it) }

fun MutableMap<String, Any?>.putBoolean(key: String, value: Boolean?) = value?.let { put(key, it) }

/**
 * Firestore replaces this sentinel with the server's time when the write is applied.
 */
fun MutableMap<String, Any?>.putServerTimestamp(key: String) = put(key, FieldValue.serverTimestamp())

fun MutableMap<String, Any?>.putString(key: String, value: String?) = value?.let { put(key, it) }

/**
 * A null or empty list is skipped and returned unchanged instead of being written.
 */
fun MutableMap<String, Any?>.putStrings(key: String, value: List<String>?): Any? = if (value.isNullOrEmpty()) value else put(key, value)

fun MutableMap<String, Any?>.putFloat(key: String, value: Float?) = value?.let { put(key, it) }

fun MutableMap<String, Any?>.putTimestamp(key: String, value: Timestamp?) = value?.let { put(key, it) }

fun MutableMap<String, Any?>.putUuid(key: String, value: Uuid?) = value?.let { put(key, it.toString()) }

open class FirestoreService(
    val firebaseLog: FirebaseLog,
    protected val prefs: Prefs,
) : AppScope(), ConnectionListener {

    override val name: String = javaClass.simpleName

    /**
     * Assigned only through the `firebaseManager` setter. Reading it before a manager is set
     * throws UninitializedPropertyAccessException.
     */
    lateinit var db: FirebaseFirestore

    protected val accountUserId: Uuid?
        get() = firebaseManager?.accountUserId

    open var firebaseManager: FirebaseManager? = null
        set(value) {
            // A null assignment is ignored, so an attached manager cannot be cleared. `db` is set
            // before `init` runs, so `init` can already use it. Each non-null assignment adds this
            // service as a listener again.
            if (value != null) {
                field = value
                db = value.firebaseFirestore
                value.addConnectionListener(this)
                init(value)
            }
        }
    protected val isConnected: Boolean
        get() = isConnectedFlow.value
    /**
     * Throws IllegalArgumentException while no manager is attached, and `isConnected` inherits
     * that behaviour.
     */
    protected val isConnectedFlow: StateFlow<Boolean>
        get() = requireNotNull(firebaseManager).isConnectedFlow()

    private val laneId: String = "app"
    /**
     * Always the document lanes/app.
     */
    protected val laneRef: DocumentReference
        get() = db.collection("lanes").document(laneId)

    /**
     * Tasks.await blocks the calling thread, so it runs on the IO dispatcher. If the task failed,
     * it throws.
     */
    protected suspend fun <T> await(task: Task<T>): T = withContext(Dispatchers.IO){
        Tasks.await(task)
    }

    /**
     * whenAllComplete finishes once every task has ended, including failed ones. Callers must
     * check each returned task for its own success.
     */
    protected suspend fun await(tasks: Collection<Task<*>>): List<Task<*>> = withContext(Dispatchers.IO) {
        await(Tasks.whenAllComplete(tasks))
    }

    // Hook for subclasses; nothing to send by default
    open suspend fun sendAll() {

    }

    // Called once a FirebaseManager has been attached
    open fun init(manager: FirebaseManager) {

    }

    /**
     * Runs when the connection comes up. Subclasses attach their snapshot listeners here.
     */
    open suspend fun startListeners() {

    }

    open suspend fun stopListeners() {

    }

    /**
     * Runs suspended on the thread that calls it, so stopping or starting listeners finishes
     * before this function returns.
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
        // Returns null when offline, when the source document does not exist, or on any exception.
        // Callers cannot tell these cases apart.
        if (!isConnected) return null

        try {
            val snap = await(from.get())
            val data = snap.data ?: return null
            val modifiedData = modify(data)
            // Keeping the id makes `set` overwrite any document with that id in the target
            // collection. A random UUID id instead always makes a new document.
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
        // Copies the caller's map so that adding the timestamp fields never changes their data.
        val docMap = HashMap<String, Any>(data)
        docMap["modified"] = FieldValue.serverTimestamp()

        // Fires and returns at once. The outcome only reaches the log, and `update` fails when the
        // document does not exist yet.
        docRef.update(docMap)
            .addOnFailureListener {
                // Only the fallback `set` adds `created`, so a document keeps its first creation
                // time across later updates.
                docMap["created"] = FieldValue.serverTimestamp()

                // `set` replaces the whole document, so any fields absent from `data` are dropped.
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
     * Mirrors the map helpers above for snapshots, with the same null and default rules.
     */
    protected fun DocumentSnapshot.getBoolean(key: String, default: Boolean = false): Boolean = (get(key) as Boolean?) ?: default
    protected fun DocumentSnapshot.getInstant(key: String): Instant? = getTimestamp(key)?.toInstant()
    protected fun DocumentSnapshot.getLocalDateTime(key: String): LocalDateTime? = getTimestamp(key)?.toLocalDateTime()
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
    protected fun DocumentSnapshot.getStrings(key: String): List<String>? = get(key) as? List<String>?
    protected fun DocumentSnapshot.getUuid(key: String): Uuid? = getString(key)?.getUuid()
    /**
     * Converts every string with getUuid. A null list gives null.
     */
    protected fun DocumentSnapshot.getUuids(key: String): List<Uuid>? = getStrings(key)?.map { it.getUuid() }

    /**
     * collectStats returns the snapshot itself, so `log` can sit inside a chain of calls.
     */
    protected fun DocumentSnapshot.log(name: String): DocumentSnapshot = firebaseLog.collectStats(this, name)
    protected fun QuerySnapshot.log(name: String): QuerySnapshot = firebaseLog.collectStats(this, name)


    /**
     * Callback for subclasses that pass single document snapshots to listeners.
     */
    interface OnDocumentUpdate {
        fun onDocumentUpdate(snap: DocumentSnapshot)
    }
}
