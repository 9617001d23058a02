/*
 * Defines the storage contract for per-account OAuth tokens, their expirations and user profile
 * fields, exposed as Flows for reading and suspend setters for writing. Only the client token, its
 * expiration, the account id list and the current account id are read without an account id. The
 * default methods sample these flows with first() to compute sign-in state: they resolve the
 * current account, then check that account's refresh token against its two expirations. A
 * companion lazily builds one process-wide OauthPrefsImpl under a lock, and two file-level
 * extensions normalize blank strings and log stored preferences.
 */
package org.valnoria.ldsaccount.okta.prefs

import android.app.Application
import androidx.datastore.preferences.core.Preferences
import co.touchlab.kermit.Logger
import java.time.OffsetDateTime
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import org.valnoria.ldsaccount.model.domain.AccessToken
import org.valnoria.ldsaccount.model.domain.AccessTokenExpiration
import org.valnoria.ldsaccount.model.domain.ChurchAccountId
import org.valnoria.ldsaccount.model.domain.ChurchCmisId
import org.valnoria.ldsaccount.model.domain.ClientToken
import org.valnoria.ldsaccount.model.domain.ClientTokenExpiration
import org.valnoria.ldsaccount.model.domain.DisplayName
import org.valnoria.ldsaccount.model.domain.IdToken
import org.valnoria.ldsaccount.model.domain.IdTokenExpiration
import org.valnoria.ldsaccount.model.domain.RefreshToken
import org.valnoria.ldsaccount.model.domain.RefreshTokenExpiration
import org.valnoria.ldsaccount.model.domain.RefreshTokenInactiveExpiration
import org.valnoria.ldsaccount.model.domain.UserEmail
import org.valnoria.ldsaccount.model.domain.Username
import org.valnoria.ldsaccount.okta.SignInState
import org.valnoria.ldsaccount.okta.dto.UserInfoDto

interface OauthPrefs {
    fun getAccessTokenFlow(churchAccountId: ChurchAccountId): Flow<AccessToken?>

    fun getClientTokenFlow(): Flow<ClientToken?>

    fun getDisplayNameFlow(churchAccountId: ChurchAccountId): Flow<DisplayName?>

    fun getUsernameFlow(churchAccountId: ChurchAccountId): Flow<Username?>

    fun getUserEmailFlow(churchAccountId: ChurchAccountId): Flow<UserEmail?>

    fun getChurchCmisIdFlow(churchAccountId: ChurchAccountId): Flow<ChurchCmisId?>

    fun getRefreshTokenFlow(churchAccountId: ChurchAccountId): Flow<RefreshToken?>

    fun getRefreshTokenExpirationFlow(churchAccountId: ChurchAccountId): Flow<RefreshTokenExpiration?>

    fun getRefreshTokenInactiveExpirationFlow(churchAccountId: ChurchAccountId): Flow<RefreshTokenInactiveExpiration?>

    fun getClientTokenExpirationFlow(): Flow<ClientTokenExpiration?>

    fun getChurchAccountIdsFlow(): Flow<List<ChurchAccountId>?>

    fun getCurrentChurchAccountIdFlow(): Flow<ChurchAccountId?>

    suspend fun setRefreshTokenInactiveExpiration(churchAccountId: ChurchAccountId, refreshTokenInactiveExpiration: RefreshTokenInactiveExpiration?)

    suspend fun setRefreshTokenExpiration(churchAccountId: ChurchAccountId, refreshTokenExpiration: RefreshTokenExpiration?)

    suspend fun setAccessTokenExpiration(churchAccountId: ChurchAccountId, accessTokenExpiration: AccessTokenExpiration?)

    suspend fun setIdTokenExpiration(churchAccountId: ChurchAccountId, idTokenExpiration: IdTokenExpiration?)

    suspend fun setClientTokenExpiration(clientTokenExpiration: ClientTokenExpiration?)

    suspend fun setAccessToken(churchAccountId: ChurchAccountId, accessToken: AccessToken?)

    suspend fun setIdToken(churchAccountId: ChurchAccountId, idToken: IdToken?)

    suspend fun setRefreshToken(churchAccountId: ChurchAccountId, refreshToken: RefreshToken?)

    suspend fun setClientToken(clientToken: ClientToken?)

    suspend fun setJwtUserInfo(churchAccountId: ChurchAccountId, username: Username, userInfoDto: UserInfoDto)

    suspend fun setCurrentChurchAccountId(churchAccountId: ChurchAccountId)

    suspend fun addChurchAccountId(churchAccountId: ChurchAccountId)

    suspend fun clearAllUserPrefs(churchAccountId: ChurchAccountId)

    suspend fun getSignInState(): SignInState {
        // With no current account id, this returns SIGNED_OUT without reading any token; otherwise
        // it delegates to the per-account overload.
        val churchAccountId = getCurrentChurchAccountIdFlow().first() ?: return SignInState.SIGNED_OUT
        return getSignInState(churchAccountId)
    }

    // Signed in only while the refresh token is present and neither of its expirations has passed
    suspend fun getSignInState(churchAccountId: ChurchAccountId): SignInState {
        // Each read takes only the flow's first emitted value. A null wrapper or null inner value
        // at any of these three steps returns SIGNED_OUT before the clock is consulted, so a
        // missing expiration counts as signed out rather than expired.
        val refreshToken = getRefreshTokenFlow(churchAccountId).first()?.value ?: return SignInState.SIGNED_OUT
        val refreshTokenExpiration = getRefreshTokenExpirationFlow(churchAccountId).first()?.value ?: return SignInState.SIGNED_OUT
        val refreshTokenInactiveExpiration = getRefreshTokenInactiveExpirationFlow(churchAccountId).first()?.value  ?: return SignInState.SIGNED_OUT
        // OffsetDateTime.isBefore compares instants, so the system offset of now need not match
        // the stored offsets.
        val now = OffsetDateTime.now()

        // For example, a token "abc" with an absolute expiration tomorrow and an inactive
        // expiration one hour ago fails this test and, not being blank, falls through to EXPIRED.
        // An expiration exactly equal to now also counts as passed, because isBefore is strict.
        return if (refreshToken.isNotBlank() && now.isBefore(refreshTokenInactiveExpiration) && now.isBefore(refreshTokenExpiration))
            SignInState.SIGNED_IN
        else if (refreshToken.isBlank())
            SignInState.SIGNED_OUT
        else
            SignInState.EXPIRED
    }

    @Deprecated("Use getSignInState()")
    suspend fun isSignedIn(churchAccountId: ChurchAccountId): Boolean {
        // EXPIRED and SIGNED_OUT both map to false, so callers cannot tell them apart here.
        return getSignInState(churchAccountId) == SignInState.SIGNED_IN
    }

    companion object {
        /**
         * Reading INSTANCE before getInstance has run throws UninitializedPropertyAccessException.
         */
        @JvmStatic
        lateinit var INSTANCE: OauthPrefsImpl

        /**
         * One OauthPrefsImpl per process, since its data store must be the only one on its file.
         */
        @JvmStatic
        fun getInstance(application: Application): OauthPrefs = synchronized(this) {
            // The check and the assignment both run inside the companion's lock, so concurrent
            // first calls create one instance. Later calls ignore the application they pass.
            if (!::INSTANCE.isInitialized) INSTANCE = OauthPrefsImpl(application)
            INSTANCE
        }
    }
}

/**
 * Null, empty and whitespace-only strings become null. Any other string, such as " a ", is
 * returned as is, without trimming.
 */
internal fun String?.nullIfBlank() = if (this.isNullOrBlank()) null else this

internal fun Preferences.showAllPrefKeyValues() {
    // Logs one info line per stored entry through Kermit, and logs nothing when the preferences
    // are empty.
    asMap().forEach { (key, value) ->
        Logger.i { "$key -> $value" }
    }
}
