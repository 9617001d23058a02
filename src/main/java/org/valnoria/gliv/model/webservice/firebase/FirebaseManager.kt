/*
 * Picks and holds the Firebase app for this process: either the default app or a named "secondary"
 * app built from decrypted options, chosen once from a stored backend preference. Auth state
 * changes reach notifyConnectionChange through the auth manager's callback, and it sends the
 * current account user id to weakly held connection listeners on the IO dispatcher.
 * getAccountUserId also acts as a change detector: when the auth user differs from the cached flow
 * value, it refreshes the flow and notifies listeners. Registered FirestoreServices get sendAll on
 * sign-in, and restartAfterError retries with a growing backoff.
 */
package org.valnoria.gliv.model.webservice.firebase

import android.content.Context
import co.touchlab.kermit.Logger
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.storage.FirebaseStorage
import dagger.hilt.android.qualifiers.ApplicationContext
import java.lang.ref.WeakReference
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await
import kotlinx.datetime.Clock
import org.valnoria.gliv.inject.AppScope
import org.valnoria.gliv.inject.IoDispatcher
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.model.datastore.PreferenceDefaults
import org.valnoria.gliv.model.repository.DevicePrefsRepo
import org.valnoria.gliv.model.repository.UserManager
import org.valnoria.gliv.model.webservice.firebase.util.FirebaseLog
import org.valnoria.mobile.util.EncryptUtil

@Singleton
class FirebaseManager @Inject constructor(@AppScope private val appScope: CoroutineScope, @IoDispatcher private val ioDispatcher: CoroutineDispatcher, private val clock: Clock, @ApplicationContext private val context: Context, private val encryptUtil: EncryptUtil, val firebaseLog: FirebaseLog, private val prefs: DevicePrefsRepo) : UserManager.OnUserChange {

    val firebaseAuthManager = FirebaseAuthManager()

    /**
     * Last seen auth user id; getAccountUserId compares against it to detect changes, and update
     * refreshes it.
     */
    private val _accountUserIdFlow = MutableStateFlow(firebaseAuthManager.getAccountUserId())
    val accountUserIdFlow = _accountUserIdFlow.asStateFlow()

    /**
     * Weak references let listeners be garbage collected; notifyConnectionChange prunes the
     * cleared ones, synchronizing on this list.
     */
    val connectionListeners = mutableListOf<WeakReference<ConnectionListener>>()

    /**
     * Starting at 0 makes the first error look more than an hour old, so the first restart waits
     * the base 10000 ms.
     */
    private var lastErrorTime: Long = 0
    private var lastRestartDelay: Long = 10000

    private val _lastSyncFlow = MutableStateFlow<Long?>(null)
    val lastSyncFlow = _lastSyncFlow.asStateFlow()

    /**
     * Strong references used for sendAll on sign-in; nothing here removes them, so these services
     * stay reachable while this manager lives.
     */
    private val services = mutableListOf<FirestoreService>()

    val firebaseApp: FirebaseApp =
        runBlocking {
            if (prefs.backendLaneFlow.first() == PreferenceDefaults.BACKEND_LANE) {
                FirebaseApp.getInstance().also {
                    Logger.i { "Connecting to primary project" }
                }
            } else {
                Logger.i { "Connecting to secondary project" }

                val applicationId = encryptUtil.decrypt("ED1AEE88DBD54BCF39AC94510EB02A0C")
                val appId = requireNotNull(encryptUtil.decrypt("DA1691115D87DB160C2C79095171D48DA286F80321846F5A10647636FE4C80AF188A14A93930CDBAE2BC5B3047D537A8"))
                val apiKey = requireNotNull(encryptUtil.decrypt("1E3FF4B8E33349F2CA6EA3C1B5F92AF015FFD40407C1374625272D69B50FAC70A51DD15816669879E585679FDDE76CC4"))

                val options = FirebaseOptions.Builder()
                    .setProjectId(applicationId)
                    .setApplicationId(appId)
                    .setApiKey(apiKey)
                    .setStorageBucket("$applicationId.appspot.com")
                    .build()

                // The name lets it coexist with the default app; the bucket comes from the project
                // id, e.g. project "p" gives "p.appspot.com".
                FirebaseApp.initializeApp(context, options, "secondary")
            }
        }

    init {
        firebaseLog.firebaseManager = this

        // Binds auth to the chosen app, so every sign-in here targets that project.
        FirebaseAuth.getInstance(firebaseApp).also {
            it.addAuthStateListener(firebaseAuthManager)
            firebaseAuthManager.firebaseAuth = it
        }

        // Each auth state change rebroadcasts the connection state, and the isConnected call also
        // runs getAccountUserId's change check.
        firebaseAuthManager.authStateCallback = {
            notifyConnectionChange(isConnected())
            Unit
        }
    }

    /**
     * Compares by uuid, so a change to or from null counts as different. notifyConnectionChange
     * calls back into this method, but update has already synced the flow, so the second call
     * matches and does not recurse.
     */
    fun getAccountUserId(): Uuid? = firebaseAuthManager.getAccountUserId().let { userId ->
        if (userId?.uuid == _accountUserIdFlow.value?.uuid) {
            userId
        } else {
            update()
            notifyConnectionChange(isConnected())
            userId
        }
    }

    fun isConnected() = getAccountUserId() != null

    /** Storage of this app's Firebase project, or the bucket at [url] (e.g. "gs://name") in it. */
    fun firebaseStorage(url: String? = null): FirebaseStorage =
        url?.let { FirebaseStorage.getInstance(firebaseApp, it) } ?: FirebaseStorage.getInstance(firebaseApp)

    val accountUserId: Uuid? @JvmName("accountUserId") get() = getAccountUserId()

    /**
     * The new listener gets the current id after 500 ms, independent of any broadcast in between.
     */
    fun addConnectionListener(listener: FirestoreService) {
        synchronized(connectionListeners) {
            connectionListeners.add(WeakReference(listener))
        }
        services.add(listener)

        appScope.launch(ioDispatcher) {
            delay(500)
            listener.onConnectionChange(getAccountUserId())
        }
    }

    fun update() {
        _accountUserIdFlow.value = firebaseAuthManager.getAccountUserId()
    }

    fun updateLastSync() {
        _lastSyncFlow.value = clock.now().toEpochMilliseconds()
    }

    private fun notifyConnectionChange(active: Boolean): Job {
        // Collect live listeners and drop the ones that have been garbage collected
        val listeners = synchronized(connectionListeners) {
            val iterator = connectionListeners.iterator()
            val listeners = mutableListOf<ConnectionListener>()
            while (iterator.hasNext()) {
                val listenerRef = iterator.next()

                val listener = listenerRef.get()
                if (listener == null) {
                    iterator.remove()
                } else {
                    listeners.add(listener)
                }
            }
            listeners
        }

        // Passing false sends null even while a user is signed in, which signInWithToken uses to
        // announce a disconnect before switching.
        val userId = getAccountUserId().takeIf { active }

        // Callbacks run on the snapshot outside the lock, in registration order.
        return appScope.launch(ioDispatcher) {
            listeners.forEach {
                it.onConnectionChange(userId)
            }
        }
    }

    /**
     * Only ON_SIGN_IN triggers a flush, and the services run one after another in a single
     * coroutine.
     */
    override suspend fun onUserChange(change: UserManager.UserChange) {
        if (change == UserManager.UserChange.ON_SIGN_IN) {
            appScope.launch(ioDispatcher) {
                services.forEach {
                    it.sendAll()
                }
            }
        }
    }

    /**
     * Backoff trace: errors less than an hour apart wait 10, 20, 40, 80, 160, 320, then 600 s (the
     * cap); an error an hour or more after the last resets the wait to 10 s. restart runs only if
     * still connected after the wait.
     */
    fun restartAfterError(restart: () -> Unit) {
        appScope.launch(ioDispatcher) {
            val time = clock.now().toEpochMilliseconds()
            val timeSinceLastError = time - lastErrorTime
            lastErrorTime = time
            // Double the delay on repeated errors, reset after an hour without one
            lastRestartDelay = if (timeSinceLastError < 3600000L) {
                (lastRestartDelay * 2).coerceAtMost(600000L)
            } else {
                10000L
            }
            delay(lastRestartDelay)
            if (isConnected()) {
                restart()
            }
        }
    }

    /**
     * Returns true only if the token sign-in did not throw and a user id exists afterwards. With
     * signOutFirst, listeners are sent null and awaited before sign-in, then sent the new state.
     */
    suspend fun signInWithToken(token: String, signOutFirst: Boolean = false): Boolean {
        var attempt = true

        Logger.v { "signInWithToken(..., $signOutFirst)" }
        if (signOutFirst) {
            notifyConnectionChange(false).join()
        }
        val task = firebaseAuthManager.firebaseAuth!!.signInWithCustomToken(token)
        try {
            task.await()
            Logger.d { "FirebaseAuth success" }
        } catch (e: Exception) {
            attempt = false
            Logger.e(e) { "FirebaseAuth failure" }
        }

        // Syncs the cached id directly, so the later getAccountUserId calls see no change and do
        // not notify again.
        update()

        if (signOutFirst) {
            notifyConnectionChange(isConnected()).join()
        }

        Logger.d { "UserId ${getAccountUserId()}" }
        return isConnected() && attempt
    }
}
