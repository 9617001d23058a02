/*
 * Builds the settings home screen state for four sections: app previews, general update info, an
 * internal developer section and the profile card. It does this by combining preference, profile,
 * sync and account flows into StateFlows held in viewModelScope. Each section's state carries
 * method references back into this view model, so the screen both reads state and triggers changes
 * through the same object. The profile section stays at its placeholder until a Context is pushed
 * into contextFlow, which onCleared resets to null. Changing the backend lane wipes local data,
 * signs out and restarts the process.
 */
package org.valnoria.gliv.ux.settings.home

import android.content.Context
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDateTime
import org.valnoria.gliv.analytics.Analytics
import org.valnoria.gliv.domain.UnseenUpdatesUseCase
import org.valnoria.gliv.inject.AppScope
import org.valnoria.gliv.inject.IoDispatcher
import org.valnoria.gliv.model.data.BackendLane
import org.valnoria.gliv.model.data.ProfilePrivate
import org.valnoria.gliv.model.data.UIMode
import org.valnoria.gliv.model.datastore.PreferenceDefaults
import org.valnoria.gliv.model.datastore.type.DisplayThemeType
import org.valnoria.gliv.model.db.account.AccountDatabase
import org.valnoria.gliv.model.db.account.AccountDatabaseWrapper
import org.valnoria.gliv.model.db.user.UserDatabase
import org.valnoria.gliv.model.db.user.UserDatabaseWrapper
import org.valnoria.gliv.model.repository.AccountRepo
import org.valnoria.gliv.model.repository.CircleRepo
import org.valnoria.gliv.model.repository.DevicePrefsRepo
import org.valnoria.gliv.model.repository.SeenRepo
import org.valnoria.gliv.model.repository.UserManager
import org.valnoria.gliv.model.repository.UserRepo
import org.valnoria.gliv.model.repository.setPreviewEnable
import org.valnoria.gliv.model.repository.card.CardRepo
import org.valnoria.gliv.model.repository.update.UpdateRepo
import org.valnoria.gliv.model.value.AccountId
import org.valnoria.gliv.model.webservice.firebase.FirebaseManager
import org.valnoria.gliv.ui.base.BaseViewModel
import org.valnoria.gliv.ui.compose.ProxyIdsState
import org.valnoria.gliv.ui.compose.state
import org.valnoria.gliv.ui.util.TimeUtil
import org.valnoria.gliv.util.ext.EPOCH
import org.valnoria.gliv.util.ext.toLocalDateTime
import org.valnoria.gliv.ux.auth.ProxyManager
import org.valnoria.gliv.ux.auth.account.ManageAccountRoute
import org.valnoria.gliv.ux.auth.select.SelectAccountRoute
import org.valnoria.gliv.ux.auth.select.SelectMode
import org.valnoria.gliv.ux.nav.NavActivity
import org.valnoria.ldsaccount.okta.AuthenticationManager
import org.valnoria.liv.R
import org.valnoria.mobile.ext.stateInDefault
import org.valnoria.mobile.image.ImageRenditions
import kotlin.system.exitProcess

@HiltViewModel
class SettingsHomeViewModel @Inject constructor(
    repo: AccountRepo,
    val accountManager: AccountDatabaseWrapper,
    analytics: Analytics,
    @AppScope val appScope: CoroutineScope,
    @IoDispatcher val ioDispatcher: CoroutineDispatcher,
    val cardApi: CardRepo,
    val circleApi: CircleRepo,
    val dbManager: UserDatabaseWrapper,
    firebaseManager: FirebaseManager,
    val oauthManager: AuthenticationManager,
    val prefs: DevicePrefsRepo,
    proxyManager: ProxyManager,
    val seenApi: SeenRepo,
    timeUtil: TimeUtil,
    val updateApi: UpdateRepo,
    val userApi: UserRepo,
    val userManager: UserManager,
    uuuc: UnseenUpdatesUseCase,
) : BaseViewModel(
    analytics = analytics,
    screenName = "Settings"
) {
    /**
     * Must be set by the screen before the profile section can emit. It is nulled in onCleared so
     * the view model does not keep holding the Context.
     */
    val contextFlow = MutableStateFlow<Context?>(null)
    /**
     * Exposed read-only to the profile state as hasProfilePictureChangedFlow; it starts at null,
     * meaning no change has been reported yet.
     */
    val updatedFlow = MutableStateFlow<Boolean?>(null)

    override fun onCleared() {
        super.onCleared()
        contextFlow.value = null
    }

    val proxyIdsState: ProxyIdsState = proxyManager.state(viewModelScope)

    /**
     * Starts as an empty list until the repository emits, so onSignIn called before then picks
     * ManageAccountRoute.
     */
    val accountsFlow = repo.accountsFlow().stateInDefault(viewModelScope, emptyList())

    /**
     * Argument order matters: app section, general section from the unseen-updates use case,
     * internal section, then profile section. Each is turned into a StateFlow with a default, so
     * the screen has a value before any source emits.
     */
    val uiState = SettingsHomeState(
        analytics,
        combine(
            prefs.previewEnableFlow,
            prefs.previewVisibleFlow,
        ) { previewEnable, previewVisible ->
            SettingsAppState(
                showPreviews = previewEnable,
                onPreviewChange = if (previewVisible) ::onPreviewChange else null,
            )
        }
            .stateInDefault(viewModelScope, SettingsAppState()),
        uuuc(viewModelScope).generalStateFlow,
        combine(
            prefs.developerModeFlow,
            prefs.backendLaneFlow,
            prefs.themeFlow,
            prefs.uiModeFlow,
            userApi.profileFlow(),
            prefs.onBoardingCompleteFlow,
            prefs.firstGoalCompletedCelebratedFlow
        ) { values: Array<Any?> ->
            val developerMode = values[0] as Boolean
            // With seven sources, combine uses its array overload, so values arrive as Array<Any?>
            // in the same order as the flows above and are cast by index; reordering the sources
            // breaks these casts.
            val backendLaneValue = values[1] as String
            val themeType = values[2] as DisplayThemeType
            val uiMode = values[3] as UIMode
            // The profile may be absent, in which case codeOfConduct and optInAll fall back to
            // false.
            val profilePrivate = values[4] as? ProfilePrivate
            val onBoardingComplete = values[5] as Boolean
            val firstGoalCompletedCelebrated = values[6] as Boolean

            // UI mode switching is only offered on 2.4 builds; other builds leave the current UI
            val isBacky = "2.7.3-(114839.2174581)".startsWith("2.4")
            // The literal does not start with "2.4", so isBacky is false. A stored CURRENT mode is
            // then rewritten to EXPERIMENTAL from inside this transform, which makes uiModeFlow
            // emit again and reruns the lambda with EXPERIMENTAL.
            if (!isBacky && uiMode == UIMode.CURRENT) {
                prefs.setUiMode(UIMode.EXPERIMENTAL)
            }

            SettingsInternalState(
                showInternalSection = developerMode,
                backendLane = BackendLane.fromString(backendLaneValue),
                onBackendChange = ::onBackendLaneChange,
                theme = themeType,
                uiMode = uiMode,
                onUIModeChange = when (isBacky) {
                    // With isBacky false the UI mode callback is null, so no mode change handler
                    // reaches the screen.
                    true -> ::onUIModeChange
                    false -> null
                },
                codeOfConduct = profilePrivate?.acceptedCodeOfConduct ?: false,
                optInAll = profilePrivate?.optInAll ?: false,
                onUserPrefChange = ::onUserPrefChange,
                hasOnboarded = onBoardingComplete,
                onOnboardChange = ::onOnboardChange,
                firstGoal = firstGoalCompletedCelebrated,
                onFirstGoalChange = ::onFirstGoalChange,
                onBadgesReset = ::onBadgesReset,
                onClearCaches = ::onClearCaches
            )
        }
            .stateInDefault(viewModelScope, SettingsInternalState()),
        combine(
            userManager.isSignedInFlow,
            userApi.profileFlow(),
            firebaseManager.lastSyncFlow,
            accountsFlow,
            prefs.uiModeFlow.stateInDefault(viewModelScope, PreferenceDefaults.UI_MODE),
            contextFlow.filterNotNull(),
            userManager.accountIdFlow(),
        ) { values ->
            val isSignedIn: Boolean = values[0] as Boolean
            // Uses the same index-ordered casting as the internal section; contextFlow is filtered
            // for non-null, so nothing is emitted here until a Context is set.
            val profilePrivate = values[1] as ProfilePrivate?
            val lastSyncInMillis = values[2] as Long?
            val accountsFound = values[3] as List<*>
            val uiMode = values[4] as UIMode
            val context = values[5] as Context
            // The account id is unwrapped to its raw value, or null when the flow gives no id.
            val accountUsername = (values[6] as AccountId?)?.value

            // Epoch milliseconds become a local date-time only when a sync time exists; otherwise
            // null is passed on to elapsedTime.
            val lastSync = lastSyncInMillis?.let { Instant.fromEpochMilliseconds(lastSyncInMillis).toLocalDateTime() }
            SettingsProfileState(
                lastSync = context.getString(
                    R.string.settings_info_last_sync,
                    timeUtil.elapsedTime(lastSync)
                ),
                isSignedIn = isSignedIn,
                hasProfilePictureChangedFlow = updatedFlow.asStateFlow(),
                proxyIdsState = proxyIdsState,
                accountId = accountUsername,
                hasSavedAccount = accountsFound.isNotEmpty(),
                onSignIn = ::onSignIn,
                onSignOut = when (uiMode) {
                    // Sign-out is offered only in CURRENT mode; every other mode gets a null
                    // callback.
                    UIMode.CURRENT -> ::onSignOut
                    else -> null
                },
                renditions = profilePrivate?.personalRenditions?.let { ImageRenditions(it) },
                uiMode = uiMode,
            )
        }
            .stateInDefault(
                viewModelScope, SettingsProfileState(
                    lastSync = null,
                    isSignedIn = false,
                    hasProfilePictureChangedFlow = MutableStateFlow(null),
                    proxyIdsState = null,
                    accountId = null,
                    hasSavedAccount = false,
                    onSignIn = null,
                    onSignOut = null,
                    renditions = null,
                    uiMode = UIMode.CURRENT
                )
            )
    )

    /**
     * Written in appScope so the preference write is not cancelled when this view model is
     * cleared.
     */
    private fun onPreviewChange(enable: Boolean) {
        appScope.launch { prefs.setPreviewEnable(enable) }
    }

    /**
     * Switching lanes resets per-lane state: viewed times go to EPOCH, badges reset, and user data
     * and sessions are cleared. The app then restarts so everything reloads against the new lane.
     */
    private fun onBackendLaneChange(activity: NavActivity, backendLane: BackendLane) {
        viewModelScope.launch {
            // Picking the lane already stored does nothing, avoiding a needless wipe and restart.
            if (backendLane.value == prefs.backendLaneFlow.first()) {
                return@launch
            }

            // Want to hold for a prefs write
            prefs.setBackendLane(backendLane.value).join()

            // Both viewed times go back to EPOCH, the earliest instant, so nothing is marked as
            // viewed on the new lane.
            prefs.setLastAnnouncementViewed(Instant.EPOCH)
            prefs.setUpdatesViewedTime(Instant.EPOCH)
            updateApi.resetBadges()

            // Signed-in users go through the sign-out flow. Otherwise the user database tables are
            // cleared directly on the IO dispatcher, since Room does not allow clearAllTables on
            // the main thread.
            if (userManager.isSignedIn()) {
                userManager.onSignOut(UserManager.SignOutMode.SignOut)
            } else {
                withContext(ioDispatcher) {
                    (dbManager.getDatabase() as UserDatabase).clearAllTables()
                }
            }
            // The OAuth session and the account database are cleared whether or not a user was
            // signed in.
            oauthManager.signOut()
            withContext(ioDispatcher) {
                (accountManager.getDatabase() as AccountDatabase).clearAllTables()
            }

            // Runs in appScope because finishing the activity can clear this view model and cancel
            // viewModelScope; the 500 ms delay comes before the process is ended.
            appScope.launch {
                delay(500)
                // The launch intent for this package is started after finishAffinity closes the
                // task, then exitProcess(0) ends the process so the new lane is read fresh at
                // startup.
                val intent = activity.packageManager.getLaunchIntentForPackage(activity.packageName)
                activity.finishAffinity()
                activity.startActivity(intent)
                exitProcess(0)
            }
        }
    }

    private fun onUIModeChange(newMode: UIMode) {
        viewModelScope.launch {
            // Writes only when the requested mode differs from the stored one.
            if (newMode != prefs.uiModeFlow.first()) {
                prefs.setUiMode(newMode)
            }
        }
    }

    private fun onUserPrefChange(isCodeOfConductAccepted: Boolean, isStudyResearchEnabled: Boolean) {
        // appScope keeps the profile preference update running after the screen is left.
        appScope.launch {
            userApi.circlePrefsSet(isCodeOfConductAccepted, isStudyResearchEnabled)
        }
    }

    private fun onOnboardChange(complete: Boolean) {
        // Calls the preference setter directly, without launching a coroutine.
        prefs.setOnBoardingComplete(complete)
    }

    private fun onFirstGoalChange(celebrated: Boolean) {
        prefs.setFirstGoalCompletedCelebrated(celebrated)
    }

    private fun onBadgesReset() {
        // Clears seen markers for events, goals and thoughts, then resets update badges.
        viewModelScope.launch {
            seenApi.clear("events")
            seenApi.clear("goals")
            seenApi.clear("thoughts")
            updateApi.resetBadges()
        }
    }

    private fun onClearCaches() {
        // Empties the card and circle post tables through each repository's database; other user
        // tables are kept.
        viewModelScope.launch {
            (cardApi.dbManager.getDatabase() as UserDatabase).cardDao().clearAll()
            (circleApi.dbManager.getDatabase() as UserDatabase).circlePostDao().clearAll()
        }
    }

    private fun onSignIn() {
        // With saved accounts the user picks one in sign-in mode; with none they are sent to
        // account management.
        val type = if (accountsFlow.value.isNotEmpty()) {
            SelectAccountRoute(SelectMode.SignIn)
        } else {
            ManageAccountRoute()
        }
        navigate(type, false)
    }

    private fun onSignOut() {
        // Runs the same SignOut mode used when changing lanes, without the data wipe or restart.
        viewModelScope.launch {
            userManager.onSignOut(UserManager.SignOutMode.SignOut)
        }
    }
}
