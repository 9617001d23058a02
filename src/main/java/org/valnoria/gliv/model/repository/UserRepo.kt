/*
 * Holds user-level state for the signed-in account, exposing flows for connectivity, circle setup
 * state and the current user's private profile, plus one-shot calls for MRN association,
 * preferences and circle user info. The constructor registers the repo with UserManager as a
 * change listener, so after each sign-in onUserChange copies profile name, renditions and email
 * into the account repo. mrnAdd turns the service's success or error callbacks into an
 * AddMRNResult, then lets a stored proxy account id override it.
 */
package org.valnoria.gliv.model.repository

import androidx.annotation.VisibleForTesting
import co.touchlab.kermit.Logger
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.datetime.Clock
import kotlinx.datetime.LocalDate
import org.valnoria.gliv.inject.AppScope
import org.valnoria.gliv.model.api.UserApi.UserSetupState
import org.valnoria.gliv.model.config.RemoteConfig
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.model.webservice.firebase.CircleService
import org.valnoria.gliv.model.webservice.firebase.UserService
import org.valnoria.gliv.model.webservice.gliv.GlivService
import org.valnoria.gliv.model.webservice.gliv.userUpdateMrn
import org.valnoria.gliv.model.webservice.push.TokenManager
import org.valnoria.ldsaccount.model.domain.AccountDisplayName
import org.valnoria.ldsaccount.model.domain.AccountUserEmail
import org.valnoria.mobile.image.ImageRenditions
import org.valnoria.mobile.network.NetworkUtil
import org.valnoria.mobile.network.connectionInfoFlow

@Singleton
class UserRepo @Inject constructor(
    @VisibleForTesting
    val accountApi: AccountRepo,
    @VisibleForTesting
    @AppScope val appScope: CoroutineScope,
    @VisibleForTesting
    val clock: Clock,
    @VisibleForTesting
    val circleService: CircleService,
    networkUtil: NetworkUtil,
    @VisibleForTesting
    val glivService: GlivService,
    @VisibleForTesting
    val prefs: DevicePrefsRepo,
    @VisibleForTesting
    val remoteConfig: RemoteConfig,
    @VisibleForTesting
    val userManager: UserManager,
    @VisibleForTesting
    val userService: UserService,
    tokenManager: TokenManager,
) : UserManager.OnUserChange {
    /**
     * The conflated buffer lets a slow collector see only the newest connection info, which is
     * reduced to a connected flag.
     */
    val isOnlineFlow = networkUtil.connectionInfoFlow().buffer(Channel.CONFLATED).map { it.isConnected }

    /**
     * The circle count maps to a setup state: null gives CIRCLES_MISSING, 0 gives CIRCLES_EMPTY,
     * and any other count, such as 3, gives CIRCLES_EXIST.
     */
    val userSetupStateFlow = userService.circleCountFlow.map {
        when (it) {
            null -> UserSetupState.CIRCLES_MISSING
            0 -> UserSetupState.CIRCLES_EMPTY
            else -> UserSetupState.CIRCLES_EXIST
        }
    }

    /**
     * Set true only by a successful MRN update in mrnAdd; nothing in this class resets it.
     */
    var isAssociatingMrn = false

    init {
        // Registering here means onUserChange can be called as soon as the repo is constructed.
        userManager.addUserChangeListener(this)
    }

    /**
     * Cold flow: each collection calls userInfoGet once, passing the user id before the circle id.
     */
    fun circleUserFlow(circleId: Uuid, userId: Uuid) = flow {
        emit(glivService.userInfoGet(userId.uuid, circleId.uuid))
    }

    /**
     * The getter builds a new flow on each access; it emits null when there is no profile or no
     * home unit circle id.
     */
    val homeUnitCircleIdFlow
        get() = profileFlow().map { p ->
            Logger.v("$p")
            p?.homeUnitCircleId?.let { Uuid(it) }
        }

    /**
     * Expired when the remote minimum exceeds this build's code: a minimum of 114840 gives true,
     * 114839 gives false.
     */
    suspend fun isExpired(): Boolean {
        val minAndroidVersion = remoteConfig.asap.minAndroidVersionFlow.first()
        // this build's version code
        return 114839 < minAndroidVersion
    }

    suspend fun mrnAdd(mrn: String, date: LocalDate): AddMRNResult {
        var result = AddMRNResult.UNKNOWN
        glivService.userUpdateMrn(
            birthdate = date,
            mrn = mrn,
            onSuccess = {
                result = AddMRNResult.SUCCESS
                isAssociatingMrn = true
                userManager.signInWithToken(it.token)
                userManager.authenticationManager.refresh()
            },
            onError = { glivErrorBody ->
                glivErrorBody?.errors
                    ?.mapNotNull { error -> error?.error?.let { a -> AddMRNResult.entries.firstOrNull { it.error == a } ?: AddMRNResult.UNKNOWN } }
                    ?.let {
                        // An ACCOUNT_ALREADY_ASSOCIATED_TO_MRN error counts as success, and auth
                        // is refreshed in the app scope without waiting. Otherwise the first error
                        // wins; unmatched codes become UNKNOWN, and null errors are dropped. A
                        // null error list leaves the result UNKNOWN.
                        result = if (it.contains(AddMRNResult.ACCOUNT_ALREADY_ASSOCIATED_TO_MRN)) {
                            appScope.launch {
                                userManager.authenticationManager.refresh()
                            }

                            AddMRNResult.SUCCESS
                        } else {
                            it.firstOrNull() ?: AddMRNResult.UNKNOWN
                        }
                    }
            })

        // Any non-blank proxy account id forces SUCCESS, whatever the service reported.
        prefs.proxyAccountIdFlow.first().let { uuid ->
            if (uuid.isNotBlank()) {
                result = AddMRNResult.SUCCESS
            }
        }

        return result
    }

    suspend fun circlePrefsSet(color: Boolean, notification: Boolean) {
        glivService.userPrefsUpdate(color, notification)
    }

    override suspend fun onUserChange(change: UserManager.UserChange) {
        when (change) {
            UserManager.UserChange.POST_SIGN_IN -> {
                val profilePrivate = profileGet()
                // Without an account id the account record is not updated.
                val userId = userManager.accountId() ?: return

                // The name falls back to the one the sign-in gave (a first sign-in has no profile
                // yet), then to an empty string; email stays null.
                accountApi.accountUpdate(
                    accountId = userId,
                    displayName = AccountDisplayName(profilePrivate?.localPreferredName ?: accountApi.accountGet(userId)?.displayName ?: ""),
                    renditions = ImageRenditions(profilePrivate?.renditions),
                    userEmail = profilePrivate?.email?.let { AccountUserEmail(it) }
                )
            }

            else -> Unit
        }
    }

    /**
     * flatMapLatest drops the previous user's profile flow on each id change; a null id emits a
     * single null.
     */
    fun profileFlow() = userService.accountUserIdFlow.flatMapLatest { userId ->
        userId?.let { userService.profilePrivateFlow(it) } ?: flowOf(null)
    }

    /**
     * Returns null when there is no account user id.
     */
    suspend fun profileGet() = userService.accountUserId?.let { userService.profilePrivateGet(it) }
}
