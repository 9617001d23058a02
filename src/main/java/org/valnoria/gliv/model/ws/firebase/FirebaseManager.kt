/*
 * Picks one Firebase app at construction, either the default one or a named secondary app built
 * from decrypted options, depending on the backend lane pref. It then hands itself to the log, the
 * auth manager and every Firestore service. Auth state changes reach weakly held connection
 * listeners through the app scope, and a sign-in user change triggers each service's sendAll.
 * Custom-token sign-in waits for the auth task on the IO dispatcher, then publishes the user id
 * and connection state to flows on Main. restartAfterError spaces out retries with a doubling
 * delay.
 */
package org.valnoria.gliv.model.ws.firebase

import android.content.Context
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.google.firebase.ktx.app
import com.google.firebase.ktx.initialize
import com.google.firebase.storage.FirebaseStorage
import com.google.firebase.storage.ktx.storage
import dagger.hilt.android.qualifiers.ApplicationContext
import java.lang.ref.WeakReference
import java.time.Clock
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.valnoria.gliv.mgr.UserManager
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.model.pref.Prefs
import org.valnoria.gliv.model.repo.AppScope
import org.valnoria.gliv.model.ws.firebase.util.FirebaseLog
import org.valnoria.mobile.util.EncryptUtil
import timber.log.Timber

@Singleton
class FirebaseManager @Inject constructor(
    private val clock: Clock,
    circleService: CircleService,
    @ApplicationContext private val context: Context,
    private val encryptUtil: EncryptUtil,
    private val eventService: EventService,
    private val firebaseAuthManager: FirebaseAuthManager,
    imageService: ImageService,
    firebaseLog: FirebaseLog,
    naiService: NaiService,
    private val noteService: NoteService,
    prefs: Prefs,
    prefsService: PrefsService,
    userService: UserService,
) : AppScope(), UserManager.OnUserChange {

    private lateinit var _userManager: UserManager
    /**
     * Reading before the first assignment throws, because the backing field is lateinit. Each
     * assignment registers this manager, eventService and noteService as user change listeners,
     * then publishes the current account id in case sign-in already happened.
     */
    var userManager: UserManager
        get() = _userManager
        set(value) {
            _userManager = value
            userManager.addUserChangeListener(this)
            userManager.addUserChangeListener(eventService)
            userManager.addUserChangeListener(noteService)

            accountUserIdFlow.value = accountUserId
        }

    val firebaseLog: FirebaseLog
    val accountUserIdFlow = MutableStateFlow<Uuid?>(null)
    /**
     * The initial value is isConnected at first access. After that it changes only in
     * signInWithToken and signOut, not in the auth state callback.
     */
    val isConnectedFlow: MutableStateFlow<Boolean> by lazy { MutableStateFlow(isConnected) }

    /**
     * Weak references keep listeners from being held alive here; cleared entries are pruned in
     * notifyConnectionChange.
     */
    private val connectionListeners = mutableListOf<WeakReference<ConnectionListener>>()

    /**
     * Together with lastRestartDelay, this is the backoff state read and rewritten by
     * restartAfterError.
     */
    private var lastErrorTime = 0L

    private var lastRestartDelay = MINIMUM_DELAY

    val lastSyncFlow = MutableStateFlow<Long?>(null)

    val firebaseApp: FirebaseApp

    val accountUserId get() = firebaseAuthManager.accountUserId

    val currentUser: FirebaseUser? get() = firebaseAuthManager.currentUser

    val firebaseFirestore: FirebaseFirestore get() = Firebase.firestore(firebaseApp)

    private val services: List<FirestoreService>

    val isConnected get() = currentUser != null

    init {
        this.firebaseLog = firebaseLog

        val defaultProject = prefs.backendLane == Prefs.DEFAULT_LANE

        firebaseApp = if (defaultProject)
            startupPrimaryProject()
        else
            startupSecondaryProject()
        // These back references are set only after firebaseApp is assigned, so the receivers can
        // use it.
        firebaseLog.firebaseManager = this
        firebaseAuthManager.firebaseManager = this

        services = listOf(
            userService,
            circleService,
            eventService,
            imageService,
            naiService,
            noteService,
            prefsService,
        )

        services.forEach { service ->
            service.firebaseManager = this
        }

        // If Firebase auth drops while the user manager still reports a signed-in user, a forced
        // authorize is started; listeners are then notified of the current state.
        firebaseAuthManager.authStateCallback = {
            if (currentUser == null && userManager.isSignedIn()) {
                launch {
                    userManager.authorize(true)
                }
            }
            notifyConnectionChange()
        }
    }

    /**
     * The new listener is told the current state asynchronously on the app scope, not before this
     * method returns.
     */
    fun addConnectionListener(listener: ConnectionListener) {
        synchronized(connectionListeners) {
            connectionListeners.add(WeakReference(listener))
        }

        launch {
            listener.onConnectionChange(isConnected)
        }
    }

    fun firebaseStorage(): FirebaseStorage {
        return Firebase.storage(firebaseApp)
    }

    fun firebaseStorage(url: String): FirebaseStorage {
        return Firebase.storage(firebaseApp, url)
    }

    /**
     * The default argument is read at call time. Listeners are copied under the lock and called
     * outside it, so a callback can add or remove listeners without deadlock.
     */
    private fun notifyConnectionChange(connected: Boolean = isConnected): Job {
        // Collect the live listeners now, dropping the ones that were garbage collected
        val listeners = synchronized(connectionListeners) {
            val iterator = connectionListeners.iterator()
            val listeners = mutableListOf<ConnectionListener>()
            while (iterator.hasNext()) {
                val listener = iterator.next().get()
                if (listener == null)
                    iterator.remove()
                else
                    listeners += listener
            }
            listeners
        }
        return launch {
            listeners.forEach { it.onConnectionChange(connected) }
        }
    }

    override fun onUserChange(change: UserManager.UserChange) {
        if (change == UserManager.UserChange.ON_SIGN_IN) {
            sendAll()
        }
    }

    fun removeConnectionListener(listener: ConnectionListener) {
        synchronized(connectionListeners) {
            // Matches by equality with each referent; cleared references compare unequal and stay
            // until the next notification.
            connectionListeners.removeAll { it.get() == listener }
        }
    }

    /**
     * Example: the first error with lastErrorTime 0 sees a gap of at least an hour and waits 10 s.
     * Following errors within an hour wait 20 s, 40 s, up to 320 s, then 640 s capped to 600 s. A
     * gap of an hour or more resets to 10 s.
     */
    fun restartAfterError(restart: () -> Unit) = launch {
        val now = clock.millis()
        val timeSinceLastError = now - lastErrorTime
        lastErrorTime = now
        lastRestartDelay = if (timeSinceLastError >= AMPLE_TIME)
            MINIMUM_DELAY
        else
            (lastRestartDelay * 2).coerceAtMost(MAXIMUM_DELAY)

        delay(lastRestartDelay)

        restart()
    }

    private fun sendAll() = launch {
        services.forEach { service ->
            service.sendAll()
        }
    }

    /**
     * When the user changed, listeners are first told disconnected and awaited, so no listener
     * sees the old user as connected under the new token. A failed task is logged and yields
     * false. The result is true only if the task succeeded and a current user exists.
     */
    suspend fun signInWithToken(token: String, hasUserChanged: Boolean): Boolean {
        Timber.v("FirebaseManager signInWithToken")

        if (hasUserChanged) {
            notifyConnectionChange(false).join()
        }

        val task = firebaseAuthManager.signInWithCustomToken(token)

        val authenticated = withContext(Dispatchers.IO) {
            try {
                Tasks.await(task)
                Timber.d("FirebaseAuth success")
                true
            } catch (e: Exception) {
                Timber.e(e, "FirebaseAuth failure")
                false
            }
        }
        Timber.d("UserId $accountUserId")

        // The flows are written on Main.
        withContext(Dispatchers.Main) {
            accountUserIdFlow.value = accountUserId
            isConnectedFlow.value = isConnected
        }

        if (hasUserChanged) {
            // Listeners are then told the fresh connection state and awaited.
            notifyConnectionChange().join()
        }

        return isConnected && authenticated
    }

    /**
     * The flows are cleared before the auth sign-out, so collectors see the disconnect right away.
     */
    fun signOut() {
        isConnectedFlow.value = false
        accountUserIdFlow.value = null
        firebaseAuthManager.signOut()
    }

    private fun startupPrimaryProject() = FirebaseApp.getInstance().also {
        Timber.i("Connecting to primary project")
    }

    private fun startupSecondaryProject(): FirebaseApp {
        Timber.i("Connecting to secondary project")

        // The storage bucket is derived from the decrypted project name with the appspot.com
        // suffix.
        val options = FirebaseOptions.Builder().apply {
            val projectName = encryptUtil.decrypt(PROJECT_NAME)
            setProjectId(projectName)
            setApplicationId(encryptUtil.decrypt(APPLICATION_ID)!!)
            setApiKey(encryptUtil.decrypt(API_KEY)!!)
            setStorageBucket("$projectName.appspot.com")
        }.build()

        // The app is registered under the SECONDARY name and then fetched by that name.
        Firebase.initialize(context, options, SECONDARY)

        return Firebase.app(SECONDARY)
    }

    companion object {
        private const val SECONDARY = "secondary"

        // Secondary Firebase Project Defaults
        private const val PROJECT_NAME =
            "ED1AEE88DBD54BCF39AC94510EB02A0C"
        private const val APPLICATION_ID =
            "DA1691115D87DB160C2C79095171D48DA286F80321846F5A10647636FE4C80AF188A14A93930CDBAE2BC5B3047D537A8"
        private const val API_KEY =
            "1E3FD5569F117F60A0CC7FD49C1B847BE0B0A4315F474B754CB4880D67A234FD4BF7F232D3D5C46CC17DA8294997FD99"

        /**
         * All delays are in milliseconds, for use with delay and clock.millis.
         */
        private const val MINIMUM_DELAY = 10_000L // 10 seconds

        private const val MAXIMUM_DELAY = 600_000L // 10 minutes

        private const val AMPLE_TIME = 3600_000L // 1 hour
    }

    /**
     * Records the sync time in epoch milliseconds from the injected clock, which lets tests
     * control the value.
     */
    fun updateLastSync() {
        lastSyncFlow.value = clock.millis()
    }
}
