/*
 * Wraps a Firestore instance bound to the manager's app and registers itself as a connection
 * listener at construction, so that each sign-in or sign-out launches the startListeners or
 * stopListeners hooks that subclasses override. Reads, writes and deletes go through helpers that
 * await Play Services tasks on the IO dispatcher, catch exceptions and return null instead of
 * throwing, and report successful writes, deletes and read stats to FirebaseLog. The connected
 * flow builders follow the account id flow and swap in a per-user flow whenever the id changes.
 */
package org.valnoria.gliv.model.webservice.firebase

import co.touchlab.kermit.Logger
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.QuerySnapshot
import com.google.firebase.firestore.SetOptions
import com.google.firebase.installations.FirebaseInstallations
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.model.repository.DevicePrefsRepo
import org.valnoria.gliv.model.webservice.firebase.util.FirebaseLog

open class FirestoreService(
    private val appScope: CoroutineScope,
    private val ioDispatcher: CoroutineDispatcher,
    val firebaseLog: FirebaseLog,
    val firebaseManager: FirebaseManager,
    repo: DevicePrefsRepo,
) : ConnectionListener {

    interface OnDocumentUpdate {
        fun onDocumentUpdate(documentSnapshot: DocumentSnapshot)
    }

    val accountUserIdFlow = firebaseManager.accountUserIdFlow

    val db = FirebaseFirestore.getInstance(firebaseManager.firebaseApp)

    /**
     * Fixed value, so laneRef always points at the same document in the lanes collection.
     */
    private val laneId = "app"

    val newLogin = AtomicBoolean()

    init {
        firebaseManager.addConnectionListener(this)
    }

    fun isConnected() = firebaseManager.accountUserId != null

    val accountUserId: Uuid? get() = firebaseManager.accountUserId

    /**
     * A null userId means signed out; the work runs in appScope on the IO dispatcher, so it is not
     * tied to the caller's lifetime.
     */
    final override fun onConnectionChange(userId: Uuid?) {
        appScope.launch(ioDispatcher) {
            if (userId == null) {
                stopListeners()
            } else {
                startListeners()
            }
        }
    }

    open suspend fun startListeners() {
    }

    open suspend fun stopListeners() {
    }

    open suspend fun sendAll() {
    }

    // Tries an update first; if that fails (e.g. the document doesn't exist yet) the document is created
    fun updateOrSet(docRef: DocumentReference, data: Map<String, Any>, name: String = docRef.path) {
        // Copying keeps the caller's map untouched while the timestamp keys are added.
        val dataMap = HashMap(data)
        dataMap["modified"] = FieldValue.serverTimestamp()
        docRef.update(dataMap)
            .addOnFailureListener {
                dataMap["created"] = FieldValue.serverTimestamp()
                docRef.set(dataMap, SetOptions.overwrite())
                    .addOnSuccessListener {
                        Logger.d { "Added $name" }
                        firebaseLog.logFirestoreWrite("updateOrSet")
                    }.addOnFailureListener { Logger.e(it) { "Updating $name" } }
            }.addOnSuccessListener {
                Logger.d { "Updated $name" }
                firebaseLog.logFirestoreWrite("updateOrSet")
            }
    }

    /**
     * The default handler logs only when a name is given and always yields null, so callers read
     * failure as a null result.
     */
    suspend fun <T> tryAwait(
        task: Task<T>,
        name: String? = null,
        onException: suspend (Exception) -> T? = { exception ->
            if (name != null) {
                Logger.d(exception) { name }
            }
            null
        },
    ): T? = withContext(ioDispatcher) {
        try {
            task.await()
        } catch (exception: Exception) {
            onException(exception)
        }
    }

    /**
     * Stats are collected only on success, because the null-safe apply skips a failed await.
     */
    suspend fun Task<DocumentSnapshot>.awaitDocument(name: String?): DocumentSnapshot? = tryAwait(this, name)?.apply { firebaseLog.collectStats(this, name ?: "Unnamed") }

    suspend fun Task<QuerySnapshot>.awaitQuery(name: String?): QuerySnapshot? = tryAwait(this, name)?.apply { firebaseLog.collectStats(this, name ?: "Unnamed") }

    suspend fun awaitDelete(task: Task<*>, name: String?) {
        var success = true
        // The handler runs only when the await throws, so success stays true exactly when the task
        // completed normally.
        tryAwait(task) {
            success = false
            null
        }
        if (success && name != null) {
            firebaseLog.logFirestoreDelete(name)
        }
    }

    /**
     * whenAllComplete finishes once every task is done, whether each succeeded or failed, so the
     * returned list can hold failed tasks; the empty list is returned only if the combined wait
     * itself throws.
     */
    suspend fun List<Task<*>>.tryAwait(
        onException: suspend (Exception) -> Unit = { Logger.d(it) { "eventInvitesGet" } },
    ): List<Task<*>> = withContext(ioDispatcher) {
        try {
            Tasks.whenAllComplete(this@tryAwait).await()!!
        } catch (exception: Exception) {
            onException(exception)
            emptyList()
        }
    }

    suspend fun awaitWrite(task: Task<*>, name: String?, onException: suspend (Exception) -> Unit = {}): Unit? {
        // Unit signals success and null signals failure, which lets callers use the result with ?.
        // or ?:.
        var result: Unit? = Unit
        tryAwait(task) { exception ->
            result = null
            onException(exception)
            null
        }
        if (result != null && name != null) {
            firebaseLog.logFirestoreWrite(name)
        }
        return result
    }

    fun <T> connectedFlow(default: T, flow: (uuid: Uuid) -> Flow<T>): Flow<T> {
        // flatMapLatest cancels the previous inner flow on each id change: id A runs flow(A), then
        // null emits default, then id B cancels that and runs flow(B).
        return accountUserIdFlow.flatMapLatest {
            it?.uuid?.let { flow(Uuid(it)) } ?: flowOf(default)
        }
    }

    fun <T> connectedEmptyFlow(flow: (uuid: Uuid) -> Flow<T>): Flow<T> {
        return accountUserIdFlow.flatMapLatest {
            // While signed out this emits nothing instead of a default value.
            it?.uuid?.let { flow(Uuid(it)) } ?: emptyFlow()
        }
    }

    suspend fun getDeviceId(): String = withContext(ioDispatcher) {
        // Unlike the tryAwait helpers, a failure here is thrown to the caller.
        FirebaseInstallations.getInstance().id.await()
    }

    val laneRef: DocumentReference
        get() = db.collection("lanes").document(laneId)

}
