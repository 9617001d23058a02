package org.valnoria.gliv.model.repository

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
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.valnoria.gliv.BuildConfig
import org.valnoria.gliv.analytics.Analytics
import org.valnoria.gliv.model.api.DevicePrefsApi
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.model.data.decodeJwt
import org.valnoria.gliv.model.data.getUuid
import org.valnoria.gliv.model.db.user.UserDatabaseWrapper
import org.valnoria.gliv.model.repository.update.AnnouncementKeys
import org.valnoria.gliv.model.webservice.firebase.FirebaseManager
import org.valnoria.gliv.model.webservice.gliv.GlivService
import org.valnoria.gliv.startup.ActivityLifecycleTrackerInitializer
import org.valnoria.gliv.ui.ext.withContextMain
import org.valnoria.gliv.ui.notification.NotifyManager
import org.valnoria.gliv.util.BackgroundScope
import org.valnoria.gliv.ux.auth.SignInBrokerActivity
import org.valnoria.gliv.ux.nav.NavViewModel
import org.valnoria.gliv.work.SessionRefreshWorker
import org.valnoria.gliv.work.WorkScheduler
import org.valnoria.ldsaccount.okta.AuthenticationManager
import timber.log.Timber

@Singleton
class UserManager @Inject constructor(
    private val analytics: Analytics,
    private val authenticationManager: AuthenticationManager,
    private val clock: Clock,
    private val dbManager: UserDatabaseWrapper,
    private val firebaseManager: FirebaseManager,
    private val glivService: GlivService,
    private val notifyManager: NotifyManager,
    private val prefs: DevicePrefsApi,
    private val workScheduler: WorkScheduler,
) : ActivityLifecycleTrackerInitializer.StartListener {

    enum class UserChange { PRE_SIGN_IN, ON_SIGN_IN, POST_SIGN_IN, PRE_SIGN_OUT, ON_SIGN_OUT, POST_SIGN_OUT }

    interface OnUserChange {
        suspend fun onUserChange(userChange: UserChange)
    }

    /** Steps and outcomes of switching to another stored account. */
    enum class AccountSwitchState {
        Idle, Initialized, Syncing, Completed, Done, Success,
        Error, Failed, SwitchFailed, LoginFailure, PinIncorrect, MembershipRecordsFailure, Logout,
    }

    /** Whether a sign-out ends the session or hands over to another user's sign-in. */
    enum class SignOutMode { SignOut, SwitchUser }

    companion object {
        const val SECONDS2MILLIS = 1000L
    }

    /**
     * Must be assigned before onSignOut runs, or accessing it throws.
     */
    lateinit var navViewModel: NavViewModel

    var signoutTimestamp: Long = 0
        private set

    private val coroutineScope = BackgroundScope(Dispatchers.Main)

    val isSignedInFlow = MutableStateFlow(isSignedIn())
    val accountUserIdFlow: StateFlow<Uuid?> = firebaseManager.accountUserIdFlow
    val accountUserId: Uuid? get() = accountUserIdFlow.value
    val usernameObservable: ObservableField<String> = ObservableField(authenticationManager.getUsername())

    private val listeners = ArrayList<OnUserChange>()

    init {
        firebaseManager.setUserManager(this)

        // Re-authorize the stored session in the background
        coroutineScope.launch(Dispatchers.IO) {
            authorize(true)
        }

        ActivityLifecycleTrackerInitializer.activityLifecycleTracker.addStartListener(this)
    }

    fun isSignedIn() = authenticationManager.isSignedIn()
    fun getChurchCmisId() = authenticationManager.getChurchCmisId()

    fun addUserChangeListener(listener: OnUserChange) {
        synchronized(listeners) { listeners.add(listener) }
        // A new listener is told the current state once, as POST_SIGN_IN or POST_SIGN_OUT, so it
        // does not wait for the next change.
        coroutineScope.launch {
            val userChange = when {
                isSignedIn() -> UserChange.POST_SIGN_IN
                else -> UserChange.POST_SIGN_OUT
            }
            Timber.d("UserManager: $userChange")
            listener.onUserChange(userChange)
        }
    }

    fun removeUserChangeListener(listener: OnUserChange) {
        synchronized(listeners) { listeners.remove(listener) }
    }

    suspend fun authorize(restart: Boolean): Boolean {
        Timber.v("authorize($restart) isSignedIn = ${isSignedIn()} isConnected = ${firebaseManager.isConnected()} ")
        if (isSignedIn()) {
            // A restart, or a lost Firebase connection, forces a token fetch; a signed-in and
            // connected session is reported as authorized without a network call.
            return if (restart || !firebaseManager.isConnected()) {
                newAuthToken(restart)
            } else {
                true
            }
        }

        return false
    }

    fun canSignIn(activity: Activity): Boolean {
        // Kindle builds skip the Play Services check entirely.
        if (BuildConfig.BUILD_TYPE == "kindle") {
            return true
        }

        val availability = GoogleApiAvailability.getInstance()
        val resultCode = availability.isGooglePlayServicesAvailable(activity)
        if (resultCode != ConnectionResult.SUCCESS) {
            val dialog = when {
                // 2404 is the request code passed back to the activity's result when the user acts
                // on the dialog.
                availability.isUserResolvableError(resultCode) -> availability.getErrorDialog(
                    activity, resultCode, 2404
                )
                else -> {
                    Timber.i("This device is not supported")
                    null
                }
            }
            dialog?.show()
            return false
        }
        return true
    }

    fun detectMrn() {
        // hasMrn needs a signed-in user, no proxy account, and an individual id from either the
        // proxy prefs or the account.
        prefs.hasMrn = isSignedIn()
                && prefs.proxyAccountIdFlow.value.isBlank()
                && (prefs.proxyIndividualIdFlow.value.isNotBlank() || authenticationManager.getChurchCmisId().isNotBlank())
    }

    private suspend fun newAuthToken(restart: Boolean): Boolean =
        Timber.v("newAuthToken($restart)").run {
            if (!restart) {
                glivService.authToken()
            } else {
                val token = prefs.userTokenFlow.value
                // On restart a stored token is reused only while it is non-blank and the refresh
                // deadline has not passed; otherwise a new session is started.
                if (token.isNotBlank() && clock.millis() < prefs.nextSessionRefreshFlow.value) {
                    token
                } else {
                    glivService.sessionStart()
                }
            }
        }?.let { signInWithToken(it) } ?: false

    fun onSignIn(done: (Boolean) -> Unit) = coroutineScope.launch {
        preSignIn()
        // authorize(false) always asks the service for a fresh auth token, because restart is
        // false.
        if (authorize(false)) {
            postSignIn()
        } else {
            // A failed authorization clears any partial sign-in state and the local database.
            signOutInternal()
        }
        isSignedInFlow.value = isSignedIn()
        usernameObservable.set(authenticationManager.getUsername())
        detectMrn()
        done(isSignedIn())
    }

    fun onSignOut() = coroutineScope.launch {
        notifyManager.cancelAllNotifications()
        // Epoch marks all announcements and updates as unviewed for the next user.
        navViewModel.announcementViewed(Instant.EPOCH)
        navViewModel.updatesViewed(Instant.EPOCH)
        preSignOut()
        signOutInternal()
        postSignOut()
        isSignedInFlow.value = isSignedIn()
        usernameObservable.set("")
        prefs.hasMrn = false
        prefs.lastAnnouncementKeys = AnnouncementKeys()
        // Recorded after the sign-out steps finish, not when the request was made.
        signoutTimestamp = clock.millis()
    }

    override fun onStart() {
        refreshSessionIfNeeded()
    }

    private fun refreshSessionIfNeeded() {
        // getAndSet claims the refreshing flag atomically; if it was already true another refresh
        // owns it and this call leaves it alone.
        val andSet = SessionRefreshWorker.refreshingSession.getAndSet(true)
        val isTimeToRun = clock.millis() > prefs.nextSessionRefreshFlow.value
        // Only start this flow if not already running and the time has come to run it.
        Timber.v("refreshSessionIfNeeded: isSignedIn = ${isSignedIn()}, isTimeToRun = ${isTimeToRun}")
        if (isSignedIn() && isTimeToRun && !andSet) {
            workScheduler.scheduleSessionRefresh()
        } else {
            // Releases the flag claimed above when no refresh is scheduled, so a later start can
            // try again. When another refresh already held it, this also resets it to false.
            SessionRefreshWorker.refreshingSession.set(false)
        }
    }

    fun showSignIn(activity: Activity) {
        if (canSignIn(activity)) {
            SignInBrokerActivity.startActivity(activity)
        }
    }

    private suspend fun signOutInternal() {
        firebaseManager.signOut()
        authenticationManager.signOut()
        dbManager.clearAllTables()
    }

    private suspend fun preSignIn() {
        analytics.postEvent("User Signed In")
        // Listeners are called on a copy taken under the lock, as their callbacks suspend.
        Timber.d("UserManager: PRE_SIGN_IN")
        synchronized(listeners) { listeners.toList() }.forEach { it.onUserChange(UserChange.PRE_SIGN_IN) }
    }

    private suspend fun preSignOut() {
        analytics.postEvent("User Signed Out")
        Timber.d("UserManager: PRE_SIGN_OUT")
        synchronized(listeners) { listeners.toList() }.forEach { it.onUserChange(UserChange.PRE_SIGN_OUT) }
    }

    /**
     * ON and POST events go out back to back, so every listener sees ON_SIGN_IN before any sees
     * POST_SIGN_IN.
     */
    private suspend fun postSignIn() {
        val copy = synchronized(listeners) { listeners.toList() }
        Timber.d("UserManager: ON_SIGN_IN")
        copy.forEach { it.onUserChange(UserChange.ON_SIGN_IN) }
        Timber.d("UserManager: POST_SIGN_IN")
        copy.forEach { it.onUserChange(UserChange.POST_SIGN_IN) }
    }

    private suspend fun postSignOut() {
        val copy = synchronized(listeners) { listeners.toList() }
        Timber.d("UserManager: ON_SIGN_OUT")
        copy.forEach { it.onUserChange(UserChange.ON_SIGN_OUT) }
        Timber.d("UserManager: POST_SIGN_OUT")
        copy.forEach { it.onUserChange(UserChange.POST_SIGN_OUT) }
    }

    suspend fun refresh(): Boolean = authenticationManager.refresh()

    /** Starts a new server session and signs in to Firebase with its token. */
    suspend fun sessionStart(): Boolean = glivService.sessionStart()?.let { signInWithToken(it) } ?: false

    suspend fun signInWithToken(token: String): Boolean {
        Timber.d("signInWithToken: token received")
        val prevUserId = firebaseManager.getAccountUserId()
        val jwt = token.decodeJwt()
        val newUserId = jwt?.uid?.getUuid()
        // A user counts as changed only when both ids are known and differ, so a first sign-in
        // with no previous id never triggers the ownership move.
        val isUserChanged = prevUserId != null && newUserId != null && prevUserId != newUserId
        val isSignedIn = firebaseManager.signInWithToken(token, isUserChanged)

        if (isSignedIn && jwt != null) {
            // The JWT exp claim is in seconds and the pref is in millis, so exp 1700000000 becomes
            // 1700000000000.
            prefs.setTokenPrefs(jwt.exp * SECONDS2MILLIS, token)
        } else {
            // A failed sign-in or an undecodable token clears the stored token, so the next
            // restart authorize falls back to sessionStart.
            prefs.setTokenPrefs(0, "")
        }

        if (isSignedIn && isUserChanged) {
            withContextMain {
                userChanged(prevUserId!!, newUserId!!)
            }
        }

        return isSignedIn
    }

    /**
     * Listeners see a full sign-out then sign-in cycle, and events are moved to the new owner
     * between the two so sign-in listeners already see them under the current id.
     */
    internal suspend fun userChanged(previousUserId: Uuid, currentUserId: Uuid) {
        preSignOut()
        postSignOut()

        // Move event ownership from the previous user id to the current one
        dbManager.userDb.eventDao.updateOwnerId(previousUserId, currentUserId)

        preSignIn()
        postSignIn()
    }
}
