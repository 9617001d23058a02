package org.valnoria.gliv.model.repository

import android.app.Activity
import android.content.Intent
import androidx.databinding.ObservableField
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import java.time.Clock
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.datetime.Instant
import org.valnoria.gliv.BuildConfig
import org.valnoria.gliv.analytics.Analytics
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.model.data.decodeJwt
import org.valnoria.gliv.model.data.getUuid
import org.valnoria.gliv.model.db.user.UserDatabaseWrapper
import org.valnoria.gliv.model.repository.update.AnnouncementKeys
import org.valnoria.gliv.model.value.AccountId
import org.valnoria.gliv.model.value.getPin
import org.valnoria.gliv.model.webservice.firebase.FirebaseManager
import org.valnoria.gliv.model.webservice.gliv.GlivService
import org.valnoria.gliv.startup.ActivityLifecycleTrackerInitializer
import org.valnoria.gliv.ui.ext.withContextMain
import org.valnoria.gliv.ui.notification.NotifyManager
import org.valnoria.gliv.util.BackgroundScope
import org.valnoria.gliv.util.ext.EPOCH
import org.valnoria.gliv.ux.auth.signin.SignInBrokerActivity
import org.valnoria.gliv.work.SessionRefreshWorker
import org.valnoria.gliv.work.WorkScheduler
import org.valnoria.ldsaccount.okta.AuthenticationManager
import org.valnoria.ldsaccount.okta.SignInState
import timber.log.Timber

@Singleton
class UserManager @Inject constructor(
    private val accountRepo: AccountRepo,
    private val analytics: Analytics,
    val authenticationManager: AuthenticationManager,
    private val clock: Clock,
    private val dbManager: UserDatabaseWrapper,
    private val firebaseManager: FirebaseManager,
    private val glivService: GlivService,
    private val notifyManager: NotifyManager,
    private val prefs: DevicePrefsRepo,
    private val workScheduler: WorkScheduler,
) : ActivityLifecycleTrackerInitializer.StartListener {

    enum class UserChange { PRE_SIGN_IN, ON_SIGN_IN, POST_SIGN_IN, PRE_SIGN_OUT, ON_SIGN_OUT, POST_SIGN_OUT, WRITE_ACCOUNT_REMOVED }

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

    var signoutTimestamp: Long = 0
        private set

    private val coroutineScope = BackgroundScope(Dispatchers.Main)

    // Set from the stored sign-in state once the start-up coroutine has read it
    val isSignedInFlow = MutableStateFlow(false)
    val accountUserIdFlow: StateFlow<Uuid?> = firebaseManager.accountUserIdFlow
    val accountUserId: Uuid? @JvmName("accountUserId") get() = accountUserIdFlow.value
    val usernameObservable: ObservableField<String> = ObservableField("")

    private val _notifyRemovedPinFlow = MutableStateFlow(false)
    /** True while the user is to be told that the account's PIN was removed. */
    val notifyRemovedPinFlow: StateFlow<Boolean> = _notifyRemovedPinFlow

    /** Raised when a new PIN is to be created after sign-in; the PIN screen lowers it once set. */
    val _createNewPinFlow = MutableStateFlow(false)
    val createNewPinFlow: StateFlow<Boolean> = _createNewPinFlow

    private val listeners = ArrayList<OnUserChange>()

    init {
        addUserChangeListener(firebaseManager)

        // Re-authorize the stored session in the background
        coroutineScope.launch(Dispatchers.IO) {
            isSignedInFlow.value = isSignedIn()
            usernameObservable.set(authenticationManager.getCurrentUsername()?.value ?: "")
            authorize(true)
        }

        ActivityLifecycleTrackerInitializer.activityLifecycleTracker.addStartListener(this)
    }

    suspend fun isSignedIn() = authenticationManager.oauthPrefs.getSignInState() == SignInState.SIGNED_IN
    suspend fun getChurchCmisId() = authenticationManager.getChurchCmisId()

    fun getAccountUserId(): Uuid? = accountUserId

    /**
     * The signed-in church account as a stored account's id, with the proxied individual ("|") or
     * account ("/") id that AccountRepo.accountLoad sets back; null while nobody is signed in.
     */
    fun accountIdFlow(): Flow<AccountId?> = combine(
        authenticationManager.oauthPrefs.getCurrentChurchAccountIdFlow(),
        prefs.proxyIndividualIdFlow,
        prefs.proxyAccountIdFlow,
    ) { churchAccountId, individual, spouse ->
        churchAccountId?.value?.takeIf { it.isNotBlank() }?.let {
            AccountId(
                when {
                    individual.isNotBlank() -> "$it|$individual"
                    spouse.isNotBlank() -> "$it/$spouse"
                    else -> it
                }
            )
        }
    }

    suspend fun accountId(): AccountId? = accountIdFlow().first()

    fun notifyRemovedPin(removed: Boolean) {
        _notifyRemovedPinFlow.value = removed
    }

    /** Drops the signed-in account's PIN (an empty PIN marks the account as having none). */
    suspend fun clearUserPin() {
        accountId()?.let { accountRepo.accountPinSet(it, "") }
    }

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

    suspend fun hasMrn(): Boolean =
        // hasMrn needs a signed-in user, no proxy account, and an individual id from either the
        // proxy prefs or the account.
        isSignedIn()
                && prefs.proxyAccountIdFlow.first().isBlank()
                && (prefs.proxyIndividualIdFlow.first().isNotBlank() || !getChurchCmisId()?.value.isNullOrBlank())

    private suspend fun newAuthToken(restart: Boolean): Boolean =
        Timber.v("newAuthToken($restart)").run {
            if (!restart) {
                glivService.authToken()
            } else {
                val token = prefs.userTokenFlow.first()
                // On restart a stored token is reused only while it is non-blank and the refresh
                // deadline has not passed; otherwise a new session is started.
                if (token.isNotBlank() && clock.millis() < prefs.nextSessionRefreshFlow.first()) {
                    token
                } else {
                    glivService.sessionStart()
                }
            }
        }?.let { signInWithToken(it) } ?: false

    /**
     * Runs once the sign-in screens have stored the new account's tokens; when another user was
     * signed in (wasSignedIn), onSignOut(SwitchUser) has already run. Returns whether a user is
     * now signed in.
     */
    suspend fun onSignIn(wasSignedIn: Boolean): Boolean {
        Timber.v("onSignIn(wasSignedIn = $wasSignedIn)")
        preSignIn()
        // authorize(false) always asks the service for a fresh auth token, because restart is
        // false.
        if (authorize(false)) {
            // The signed-in account is stored so it can be picked again from the account list
            accountId()?.let { accountRepo.accountSave(it) }
            postSignIn()
        } else {
            // A failed authorization clears any partial sign-in state and the local database.
            signOutInternal()
        }
        isSignedInFlow.value = isSignedIn()
        usernameObservable.set(authenticationManager.getCurrentUsername()?.value ?: "")
        return isSignedIn()
    }

    /** A SwitchUser sign-out is followed at once by the next user's sign-in. */
    suspend fun onSignOut(mode: SignOutMode) {
        Timber.v("onSignOut($mode)")
        notifyManager.cancelAllNotifications()
        // Epoch marks all announcements and updates as unviewed for the next user.
        prefs.setLastAnnouncementViewed(Instant.EPOCH)
        prefs.setUpdatesViewedTime(Instant.EPOCH)
        preSignOut()
        signOutInternal(mode)
        postSignOut()
        isSignedInFlow.value = isSignedIn()
        usernameObservable.set("")
        prefs.setLastAnnouncementKeys(AnnouncementKeys())
        // Recorded after the sign-out steps finish, not when the request was made.
        signoutTimestamp = clock.millis()
    }

    /**
     * Signs in to another stored account with its PIN: the PIN is checked against the stored one,
     * the current user is signed out, the account becomes the current church account and its
     * stored session is refreshed, then the sign-in steps run. Emits each step; a wrong PIN,
     * a failed refresh or a missing record ends the flow. The outcome comes as the PIN screen reads
     * it (Success, LoginFailure), then as the account list reads it (Done, SwitchFailed).
     */
    fun accountSwitch(accountId: AccountId, pin: String): Flow<AccountSwitchState> = flow {
        emit(AccountSwitchState.Initialized)
        val account = accountRepo.accountGet(accountId)
        if (account == null) {
            emit(AccountSwitchState.MembershipRecordsFailure)
            return@flow
        }
        if (getPin(account.pin ?: "") != getPin(pin)) {
            emit(AccountSwitchState.PinIncorrect)
            return@flow
        }
        if (isSignedIn()) {
            onSignOut(SignOutMode.SwitchUser)
            emit(AccountSwitchState.Logout)
        }
        accountRepo.accountLoad(account)
        emit(AccountSwitchState.Syncing)
        if (!authenticationManager.refresh() || !onSignIn(true)) {
            // The partial sign-in ends as a failed onSignIn ends it: nobody is signed in.
            signOutInternal()
            isSignedInFlow.value = isSignedIn()
            emit(AccountSwitchState.LoginFailure)
            emit(AccountSwitchState.SwitchFailed)
            return@flow
        }
        accountRepo.accountTouch(accountId)
        emit(AccountSwitchState.Success)
        emit(AccountSwitchState.Done)
    }

    override fun onStart() {
        coroutineScope.launch { refreshSessionIfNeeded() }
    }

    private suspend fun refreshSessionIfNeeded() {
        // getAndSet claims the refreshing flag atomically; if it was already true another refresh
        // owns it and this call leaves it alone.
        val andSet = SessionRefreshWorker.refreshingSession.getAndSet(true)
        val isTimeToRun = clock.millis() > prefs.nextSessionRefreshFlow.first()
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
            activity.startActivity(Intent(activity, SignInBrokerActivity::class.java))
        }
    }

    /** A SwitchUser sign-out clears the previous user's data but keeps its session, to switch back to. */
    private suspend fun signOutInternal(mode: SignOutMode = SignOutMode.SignOut) {
        firebaseManager.firebaseAuthManager.firebaseAuth?.signOut()
        if (mode == SignOutMode.SignOut) authenticationManager.signOut()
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
        dbManager.getDatabase().eventDao().updateOwnerId(previousUserId, currentUserId)

        preSignIn()
        postSignIn()
    }
}
