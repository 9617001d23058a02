/*
 * Manages the signed-in user: it gets a session JWT, either cached in prefs or fetched from
 * GlivService, and passes it to FirebaseManager, then records the token and its expiry. Sign-in
 * and sign-out run as coroutines that send UserChange events to registered listeners in a fixed
 * PRE, ON, POST order and then update the observable state. When the signed-in account's id
 * changes, sign-out and sign-in events are replayed around moving stored events to the new id. On
 * each activity start, a session refresh is scheduled once the stored expiry has passed and no
 * refresh is already claimed.
 */
package org.valnoria.gliv.mgr

import android.app.Activity
import androidx.databinding.ObservableField
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import java.time.Clock
import java.time.Instant
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.valnoria.gliv.app.startup.ActivityLifecycleTrackerInitializer
import org.valnoria.gliv.mgr.analytics.Analytics
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.model.data.decodeJwt
import org.valnoria.gliv.model.data.getUuid
import org.valnoria.gliv.model.db.base.DatabaseManager
import org.valnoria.gliv.model.pref.Prefs
import org.valnoria.gliv.model.repo.AppScope
import org.valnoria.gliv.model.ws.firebase.FirebaseManager
import org.valnoria.gliv.model.ws.gliv.GlivService
import org.valnoria.gliv.ux.auth.SignInBrokerActivity
import org.valnoria.ldsaccount.okta.AuthenticationManager
import timber.log.Timber

@Singleton
class UserManager @Inject constructor(
    private val analytics: Analytics,
    private val authenticationManager: AuthenticationManager,
    private val clock: Clock,
    private val dbManager: DatabaseManager,
    private val firebaseManager: FirebaseManager,
    private val glivService: GlivService,
    private val prefs: Prefs,
    private val workScheduler: WorkScheduler
) : AppScope(Dispatchers.Main), ActivityLifecycleTrackerInitializer.StartListener {
    /**
     * During onSignIn, PRE_SIGN_IN is sent before authorizing, and ON_SIGN_IN and POST_SIGN_IN
     * only if authorization succeeds; a failed attempt signs out without sending any sign-out
     * events.
     */
    enum class UserChange {
        PRE_SIGN_IN, ON_SIGN_IN, POST_SIGN_IN, PRE_SIGN_OUT, ON_SIGN_OUT, POST_SIGN_OUT
    }

    interface OnUserChange {
        fun onUserChange(change: UserChange)
    }

    companion object {
        /**
         * Turns the JWT exp claim from seconds into the millisecond clock scale; for example, exp
         * 1,000 is stored as 1,000,000.
         */
        const val SECONDS2MILLIS = 1000L
    }

    /**
     * Stays 0 until the first onSignOut completes, then holds clock.millis() from that moment.
     */
    var signoutTimestamp: Long = 0
        private set

    /**
     * Seeded from the computed isSignedIn; after that it changes only at the end of onSignIn and
     * onSignOut, so the authorize run started in init does not update it.
     */
    private val isSignedInFlow = MutableStateFlow(isSignedIn)

    val accountUserIdFlow: StateFlow<Uuid?> = firebaseManager.accountUserIdFlow
    val accountUserId get() = accountUserIdFlow.value
    val churchCmisId get() = authenticationManager.churchCmisId

    /**
     * Set to the username from onSignIn and cleared to an empty string by onSignOut.
     */
    val usernameObservable = ObservableField<String>(authenticationManager.getUsername())

    /**
     * Every read and write is inside synchronized(listeners), so callbacks are delivered while the
     * lock is held.
     */
    private val listeners = mutableListOf<OnUserChange>()

    init {
        firebaseManager.setUserManager(this)
        // Runs on IO with restart = true, so a signed-in user gets a cached or new session token
        // at startup; a signed-out user returns false without a network call.
        launch(Dispatchers.IO) { authorize(true) }
        ActivityLifecycleTrackerInitializer.activityLifecycleTracker.addStartListener(this)
    }

    val isSignedIn: Boolean get() = authenticationManager.isSignedIn()
    fun isSignedInFlow() = isSignedInFlow

    // --------------------
    // OnUserChange

    fun addUserChangeListener(listener: OnUserChange) {
        // The new listener also gets the current state as a POST_ event, delivered later in a
        // coroutine rather than during this call.
        synchronized(listeners) { listeners.add(listener) }
        launch {
            val change = if (isSignedIn) UserChange.POST_SIGN_IN else UserChange.POST_SIGN_OUT
            Timber.d("UserManager: $change")
            listener.onUserChange(change)
        }
    }

    fun removeUserChangeListener(listener: OnUserChange) {
        synchronized(listeners) { listeners.remove(listener) }
    }

    /**
     * With restart false, an existing Firebase connection is accepted as already authorized; with
     * restart true, a token is always obtained through newAuthToken.
     */
    suspend fun authorize(restart: Boolean): Boolean {
        Timber.v("authorize($restart) isSignedIn = $isSignedIn isConnected = ${firebaseManager.isConnected()} ")
        return if (isSignedIn) {
            if (!restart && firebaseManager.isConnected()) {
                true
            } else {
                newAuthToken(restart)
            }
        } else {
            false
        }
    }

    fun canSignIn(activity: Activity): Boolean {
        // Kindle builds sign in without Google Play services
        if ("release" == "kindle") return true
        val apiAvailability = GoogleApiAvailability.getInstance()
        val googleAvailable = apiAvailability.isGooglePlayServicesAvailable(activity)
        if (googleAvailable != ConnectionResult.SUCCESS) {
            if (apiAvailability.isUserResolvableError(googleAvailable)) {
                apiAvailability.getErrorDialog(activity, googleAvailable, 2404).show()
            } else {
                Timber.i("This device is not supported")
            }
            return false
        }
        return true
    }

    fun detectMrn() {
        // True only when signed in, with no proxy account id, and with either a proxy individual
        // id or a non-blank churchCmisId.
        prefs.setHasMrn(isSignedIn && prefs.getProxyAccountId().isBlank() && (prefs.getProxyIndividualId().isNotBlank() || authenticationManager.churchCmisId.isNotBlank()))
    }

    private suspend fun newAuthToken(restart: Boolean): Boolean {
        val jwt = if (restart) {
            val userToken = prefs.getUserToken()
            // Reuses the cached token only while the clock is still before the stored expiry;
            // after a failed sign-in the expiry is 0, so sessionStart is always called.
            if (!userToken.isNullOrBlank() && clock.millis() < prefs.getNextSessionRefresh()) userToken else glivService.sessionStart()
        } else {
            glivService.authToken()
        }
        // A null token from either service call gives false without contacting Firebase.
        return jwt?.let { token -> signInWithToken(token) } ?: false
    }

    fun onSignIn(done: (Boolean) -> Unit): Job {
        // Listeners are notified first, then state, username and the MRN flag are updated, and
        // done receives the final isSignedIn.
        return launch {
            preSignIn()
            if (authorize(false)) {
                postSignIn()
            } else {
                signOutInternal()
            }
            isSignedInFlow().value = isSignedIn
            usernameObservable.set(authenticationManager.getUsername())
            detectMrn()
            done(isSignedIn)
        }
    }

    fun onSignOut(): Job {
        // Besides signing out, it resets announcement tracking to a fresh random id and the epoch,
        // and stamps signoutTimestamp last.
        return launch {
            preSignOut()
            signOutInternal()
            postSignOut()
            isSignedInFlow().value = isSignedIn
            usernameObservable.set("")
            prefs.setHasMrn(false)
            prefs.setLastAnnouncementId(Uuid().toString())
            prefs.setLastAnnouncementTime(Instant.EPOCH)
            signoutTimestamp = clock.millis()
        }
    }

    // --------------------
    // ActivityLifecycleTrackerInitializer.StartListener
    override fun onStart() {
        refreshSessionIfNeeded()
    }

    // --------------------
    // DeferredWork

    private fun refreshSessionIfNeeded() {
        // getAndSet claims the shared flag; when no refresh is scheduled, the else branch releases
        // it, and when one is scheduled the flag is left set.
        val runningDeferredTask = SessionRefreshWorker.refreshingSession.getAndSet(true)
        val isTimeToRun = clock.millis() > prefs.getNextSessionRefresh()
        Timber.v("refreshSessionIfNeeded: isSignedIn = ${isSignedIn}, isTimeToRun = $isTimeToRun")
        if (isSignedIn && isTimeToRun && !runningDeferredTask) {
            workScheduler.scheduleSessionRefresh()
        } else {
            SessionRefreshWorker.refreshingSession.set(false)
        }
    }

    // --------------------
    // Helpers
    fun showSignIn(activity: Activity) {
        if (canSignIn(activity)) {
            SignInBrokerActivity.startActivity(activity)
        }
    }

    private suspend fun signOutInternal() {
        firebaseManager.signOut()
        authenticationManager.signOut()
        // Local tables are cleared only after both the Firebase and account sign-outs return.
        dbManager.clearAllTables()
    }

    private fun preSignIn() {
        analytics.postEvent("user-signed-in")
        synchronized(listeners) {
            Timber.d("UserManager: ${UserChange.PRE_SIGN_IN}")
            listeners.forEach { it.onUserChange(UserChange.PRE_SIGN_IN) }
        }
    }

    private fun preSignOut() {
        analytics.postEvent("user-signed-out")
        synchronized(listeners) {
            Timber.d("UserManager: ${UserChange.PRE_SIGN_OUT}")
            listeners.forEach { it.onUserChange(UserChange.PRE_SIGN_OUT) }
        }
    }

    private fun postSignIn() {
        synchronized(listeners) {
            Timber.d("UserManager: ${UserChange.ON_SIGN_IN}")
            listeners.forEach { it.onUserChange(UserChange.ON_SIGN_IN) }
            Timber.d("UserManager: ${UserChange.POST_SIGN_IN}")
            listeners.forEach { it.onUserChange(UserChange.POST_SIGN_IN) }
        }
    }

    private fun postSignOut() {
        synchronized(listeners) {
            Timber.d("UserManager: ${UserChange.ON_SIGN_OUT}")
            listeners.forEach { it.onUserChange(UserChange.ON_SIGN_OUT) }
            Timber.d("UserManager: ${UserChange.POST_SIGN_OUT}")
            listeners.forEach { it.onUserChange(UserChange.POST_SIGN_OUT) }
        }
    }

    suspend fun refresh() = authenticationManager.refresh()

    suspend fun signInWithToken(token: String): Boolean {
        Timber.d("signInWithToken")
        val previousUserId = firebaseManager.accountUserId
        val jwt = decodeJwt(token)
        val newUserId = jwt?.uid?.getUuid()
        // Only a switch between two known, different ids counts; if the previous id is null, for
        // example on first sign-in, no change is reported.
        val userChanged = previousUserId != null && newUserId != null && previousUserId != newUserId
        val success = firebaseManager.signInWithToken(token, userChanged)
        if (success && jwt != null) {
            // The stored expiry is what both newAuthToken and refreshSessionIfNeeded compare
            // against clock.millis().
            prefs.setNextSessionRefresh(jwt.exp * SECONDS2MILLIS)
            prefs.setUserToken(token)
        } else {
            prefs.setUserToken("")
            // Resetting the expiry to 0 makes refreshSessionIfNeeded treat a refresh as due on the
            // next activity start.
            prefs.setNextSessionRefresh(0)
        }
        if (success && userChanged) {
            // The callback switches to Main, so listener events from an account switch come from
            // the same dispatcher as the other user-change events.
            withContext(Dispatchers.Main) {
                userChanged(previousUserId!!, newUserId!!)
            }
        }
        return success
    }

    /**
     * Listeners see a full sign-out followed by a full sign-in, and stored events are reassigned
     * from the previous owner id to the current one in between, so they follow the user.
     */
    private suspend fun userChanged(previousUserId: Uuid, currentUserId: Uuid) {
        preSignOut()
        postSignOut()
        dbManager.userDb.eventDao.updateOwnerId(previousUserId, currentUserId)
        preSignIn()
        postSignIn()
    }
}
