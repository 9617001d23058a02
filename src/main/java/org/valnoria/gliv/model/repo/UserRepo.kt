/*
 * Exposes the signed-in user's profile, circles, MRN link and connectivity by delegating to
 * GlivService for web calls, UserService for profile and circle data, UserManager for the account
 * and sign-in, and Prefs for stored flags. Writes are launched in the AppScope coroutine scope and
 * return a Job that callers need not wait on. Reads are suspend functions or flows. When a
 * method's user id is null, it falls back to userManager.accountUserId, and it does nothing or
 * yields null when that is null too.
 */
package org.valnoria.gliv.model.repo

import java.io.File
import java.time.Clock
import java.time.LocalDate
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import org.valnoria.gliv.mgr.UserManager
import org.valnoria.gliv.model.api.UserApi
import org.valnoria.gliv.model.config.RemoteConfig
import org.valnoria.gliv.model.data.ProfilePrivate
import org.valnoria.gliv.model.data.UploadStatus
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.model.data.ext.flowOnDefault
import org.valnoria.gliv.model.data.ext.flowOnIO
import org.valnoria.gliv.model.pref.Prefs
import org.valnoria.gliv.model.ws.firebase.UserService
import org.valnoria.gliv.model.ws.gliv.GlivService
import org.valnoria.gliv.model.ws.gliv.GlivWsApi
import org.valnoria.gliv.model.ws.push.TokenManager
import org.valnoria.mobile.network.NetworkUtil
import org.valnoria.mobile.network.connectionInfoFlow

@Singleton
class UserRepo @Inject constructor(
    private val clock: Clock,
    networkUtil: NetworkUtil,
    private val glivService: GlivService,
    private val prefs: Prefs,
    private val remoteConfig: RemoteConfig,
    private val userManager: UserManager,
    private val userService: UserService,
    private val tokenManager: TokenManager,
) : AppScope(), UserApi {

    /**
     * Set to true by mrnAdd on success, and never reset in this class.
     */
    override var isAssociatingMrn: Boolean = false

    // The app build is expired when remote config requires a newer minimum version
    override val isExpired: Boolean
        get() = 107739 < remoteConfig.minAndroidVersion

    /**
     * Reduces each connection info to its connected flag.
     */
    override val isOnlineFlow: Flow<Boolean> =
        networkUtil.connectionInfoFlow()
            .map {
                it.isConnected
            }

    /**
     * Starts at IDLE, and its mutable type lets any UserApi holder update it.
     */
    override val uploadStatusFlow: MutableStateFlow<UploadStatus> = MutableStateFlow(UploadStatus.IDLE)

    /**
     * A null count maps to CIRCLES_MISSING, 0 to CIRCLES_EMPTY and, for example, 3 to
     * CIRCLES_EXIST, with the mapping shifted by flowOnDefault.
     */
    override val userSetupStateFlow: Flow<UserSetupState?> =
        userService.circleCountFlow
            .map { count ->
                when (count) {
                    null -> UserSetupState.CIRCLES_MISSING
                    0 -> UserSetupState.CIRCLES_EMPTY
                    else -> UserSetupState.CIRCLES_EXIST
                }
            }
            .flowOnDefault()

    /**
     * As a getter, each access builds a fresh flow and resolves the account user id at that
     * moment.
     */
    override val homeUnitCircleIdFlow: Flow<Uuid?>
        get() = profileFlow()
            .map { it?.homeUnitCircleId }

    /**
     * Returns the launched Job at once, before the update finishes.
     */
    override fun circlePrefsSet(codeOfConduct: Boolean, optInAll: Boolean) = launch {
        glivService.userPrefsUpdate(codeOfConduct, optInAll)
    }

    override fun circleRestrictionSet(restrictionStatus: GlivWsApi.RestrictionStatus, userId: Uuid?): Job = launch {
        // With no explicit or account user id, no request is sent.
        val userId = userId ?: userManager.accountUserId
        if (userId == null)
            return@launch

        glivService.userRestrictionUpdate(userId.toString(), restrictionStatus)
    }

    override suspend fun hasChildren(): Boolean =
        userService.hasChildren()

    override suspend fun mrnAdd(mrn: String, dobLocal: LocalDate): AddMRNResult {

        // Stays UNKNOWN unless a callback sets it: an error response with a null errors list, or a
        // call that fails before either callback, reports UNKNOWN.
        var result = AddMRNResult.UNKNOWN

        // result is read once this call returns, so only callbacks invoked before then affect it.
        glivService.userUpdateMrn(
            mrn = mrn,
            birthDate = dobLocal,
            onSuccess = { token ->
                result = AddMRNResult.SUCCESS
                isAssociatingMrn = true
                userManager.signInWithToken(token.token)
            },
            onError = { error ->
                error.errors
                    ?.let { errors ->
                        val results = errors.mapNotNull {
                            // Null entries, null error strings and errors that findByError does
                            // not map are dropped.
                            it?.error?.let { AddMRNResult.findByError(it) }
                        }
                        // An ACCOUNT_ALREADY_ASSOCIATED_TO_MRN error among the results counts as
                        // success. Otherwise the first mapped error wins, or UNKNOWN when no
                        // error is left.
                        result = if (results.contains(AddMRNResult.ACCOUNT_ALREADY_ASSOCIATED_TO_MRN)) AddMRNResult.SUCCESS else results.firstOrNull() ?: AddMRNResult.UNKNOWN
                    }
            }
        )

        // With a non-blank proxy account id, hasMrn follows this call's result. Otherwise it
        // follows the church CMIS id alone, so a null id stores false even after SUCCESS.
        prefs.hasMrn = if (prefs.proxyAccountId.isNotBlank())
            result == AddMRNResult.SUCCESS
        else
            !userManager.getChurchCmisId().isNullOrBlank()

        return result
    }

    /**
     * Returns null without a service call when no user id can be resolved.
     */
    override suspend fun profileGet(userId: Uuid?): ProfilePrivate? {
        val userId = userId ?: userManager.accountUserId
        if (userId == null)
            return null

        return userService.profilePrivateGet(userId)
    }

    /**
     * Without a user id, collectors get a single null and the flow completes.
     */
    override fun profileFlow(userId: Uuid?): Flow<ProfilePrivate?> {
        val userId = userId ?: userManager.accountUserId
        return if (userId != null)
            userService.profilePrivateFlow(userId).flowOnIO()
        else
            flowOf(null)
    }

    override fun profilePhotoDelete(): Job = launch {
        glivService.deleteProfileImage()
    }

    /**
     * The result is whatever uploadProfileImage reports for the upload.
     */
    override suspend fun profilePhotoSet(profileImage: File): Boolean =
        glivService.uploadProfileImage(profileImage)

    override fun profileUpdate(userId: Uuid) = launch {
        userService.profileUpdate(userId)
    }
}
