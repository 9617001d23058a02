/*
 * Keeps OAuth sign-in state for church accounts, reading and writing all of it through the shared
 * OauthPrefs, whose flows are read once with first() as one-shot snapshots. Sign-in exchanges a
 * session token for an authorization code and then a token response, while refresh gets a new
 * token response for an account already known. Both paths end in validateAndStoreUserToken. It
 * reads the account id from the access token's JWT payload and stores the tokens with expirations
 * under that id. The current account id held in OauthPrefs picks the account that the
 * parameterless getters, refresh() and signOut() act on.
 */
package org.valnoria.ldsaccount.okta

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import co.touchlab.kermit.Logger
import java.time.OffsetDateTime
import java.util.Base64
import java.util.UUID
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.withContext
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.valnoria.ldsaccount.model.domain.AccessToken
import org.valnoria.ldsaccount.model.domain.AccessTokenExpiration
import org.valnoria.ldsaccount.model.domain.AccountDisplayName
import org.valnoria.ldsaccount.model.domain.AccountUserEmail
import org.valnoria.ldsaccount.model.domain.ChurchAccountId
import org.valnoria.ldsaccount.model.domain.ChurchCmisId
import org.valnoria.ldsaccount.model.domain.ClientToken
import org.valnoria.ldsaccount.model.domain.ClientTokenExpiration
import org.valnoria.ldsaccount.model.domain.OktaCode
import org.valnoria.ldsaccount.model.domain.OktaStateToken
import org.valnoria.ldsaccount.model.domain.RefreshToken
import org.valnoria.ldsaccount.model.domain.RefreshTokenExpiration
import org.valnoria.ldsaccount.model.domain.RefreshTokenInactiveExpiration
import org.valnoria.ldsaccount.model.domain.UserToken
import org.valnoria.ldsaccount.model.domain.Username
import org.valnoria.ldsaccount.okta.config.OauthConfiguration
import org.valnoria.ldsaccount.okta.config.OauthWellKnowns
import org.valnoria.ldsaccount.okta.dto.TokenResponseDto
import org.valnoria.ldsaccount.okta.dto.UserInfoDto
import org.valnoria.ldsaccount.okta.prefs.OauthPrefs
import org.valnoria.ldsaccount.util.AccountJson
import org.valnoria.mobile.io.LdsStandardCharset
import org.valnoria.mobile.log.CrashLogException
import org.valnoria.mobile.network.NetworkUtil

public class AuthenticationManager(
    application: Application,
    internal val oauthConfiguration: OauthConfiguration,
    public val loggingInterceptor: HttpLoggingInterceptor,
) {
    /**
     * Properties initialize in declaration order, so this must stay above wellKnowns, which
     * receives it.
     */
    internal val networkUtil = NetworkUtil(application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
    internal val wellKnowns: OauthWellKnowns = OauthWellKnowns(application, networkUtil)
    public val oauthPrefs: OauthPrefs = OauthPrefs.getInstance(application)

    /**
     * Reads only the first emitted value, so each call returns the stored token at that moment
     * rather than following later changes.
     */
    public suspend fun getClientToken(): ClientToken? = oauthPrefs.getClientTokenFlow().first()

    /**
     * This is the churchAccountId.
     */
    public suspend fun getCurrentChurchAccountId(): ChurchAccountId? = oauthPrefs.getCurrentChurchAccountIdFlow().first()

    /**
     * Unlike the sibling getters this uses firstOrNull, so a flow that completes without emitting
     * yields null instead of throwing NoSuchElementException.
     */
    public suspend fun getCurrentUsername(): Username? =
        oauthPrefs.getCurrentChurchAccountIdFlow().firstOrNull()?.let { getUsername(it) }

    /**
     * Two chained lookups, first the current account id and then that account's CMIS id; a null at
     * either step returns null.
     */
    public suspend fun getChurchCmisId(): ChurchCmisId? {
        return oauthPrefs.getCurrentChurchAccountIdFlow().first()?.let { churchAccountId ->
            oauthPrefs.getChurchCmisIdFlow(churchAccountId).first()
        }
    }

    public suspend fun getUsername(churchAccountId: ChurchAccountId): Username? = oauthPrefs.getUsernameFlow(churchAccountId).first()

    /**
     * A null or blank stored token triggers one refresh and a second read of prefs; a failed
     * refresh returns null, but an IllegalStateException thrown inside refresh propagates to the
     * caller.
     */
    public suspend fun getUserToken(churchAccountId: ChurchAccountId): UserToken? {
        return getUserTokenAccessOrIdToken(churchAccountId)?.takeIf { !it.value.isNullOrBlank() } ?: run {
            if (refresh(churchAccountId)) getUserTokenAccessOrIdToken(churchAccountId) else null
        }
    }

    /**
     * The configuration is only brought into scope as receiver; the body returns the stored access
     * token for the account.
     */
    private suspend fun getUserTokenAccessOrIdToken(churchAccountId: ChurchAccountId) = with(oauthConfiguration) {
        oauthPrefs.getAccessTokenFlow(churchAccountId).first()
    }

    /**
     * Both conditions must hold: a non-blank client token and an expiration still in the future,
     * so a missing expiration counts as signed out.
     */
    public suspend fun isAppSignedIn(): Boolean = getClientToken()?.value.isNullOrBlank().not() && isClientTokenValid()

    public suspend fun getUserDisplayName(): AccountDisplayName? =
        oauthPrefs.getCurrentChurchAccountIdFlow().first()?.let { oauthPrefs.getDisplayNameFlow(it).first()?.let { name -> AccountDisplayName(name.value) } }

    public suspend fun getUserEmail(): AccountUserEmail? =
        oauthPrefs.getCurrentChurchAccountIdFlow().first()?.let { oauthPrefs.getUserEmailFlow(it).first()?.let { email -> AccountUserEmail(email.value) } }

    /**
     * The stored expiration already has REFRESH_BUFFER subtracted, so a token the server gave 3600
     * seconds reads as invalid after 3300 seconds.
     */
    private suspend fun isClientTokenValid(): Boolean {
        oauthPrefs.getClientTokenExpirationFlow().first()?.let { tokenExpiration ->
            // Check if the tokenExpiration time is after the current time => valid
            return OffsetDateTime.now().isBefore(tokenExpiration.value)
        }
        return false
    }

    /**
     * Returns false without any network call when no account is current.
     */
    public suspend fun refresh(): Boolean {
        val churchAccountId = oauthPrefs.getCurrentChurchAccountIdFlow().first() ?: return false
        return refresh(churchAccountId)
    }

    /**
     * SIGNED_OUT and EXPIRED states stop early with a logged error, and every other state proceeds
     * to the network refresh run on the IO dispatcher. Malformed token responses throw rather than
     * return false; the Boolean is true only when the new refresh token is non-blank.
     */
    public suspend fun refresh(churchAccountId: ChurchAccountId): Boolean {
        when (oauthPrefs.getSignInState(churchAccountId)) {
            SignInState.SIGNED_OUT -> {
                Logger.e(CrashLogException()) {
                    "Cannot refresh... signed out"
                }
                return false
            }
            SignInState.EXPIRED -> {
                Logger.e(CrashLogException()) {
                    "Cannot refresh... refresh token expired"
                }
                return false
            }
            else -> Unit
        }

        val tokenResponseDto = withContext(Dispatchers.IO) {
            refreshToken(churchAccountId)
        } ?: return false

        // Thrown only after the network refresh has already returned, so that token response is
        // dropped without being stored.
        val username = getUsername(churchAccountId) ?: throw IllegalStateException("Cannot refresh because username does not exist for churchAccountId")

        val result = validateAndStoreUserToken(username = username, tokenResponseDto = tokenResponseDto, isSignIn = false)

        return result.success
    }

    /**
     * The account id is taken from the token payload, not from the caller, which is how a first
     * sign-in learns which account it created. For a token "h.p.s" the segment "p" is decoded;
     * invalid Base64 makes the decoder throw IllegalArgumentException.
     */
    protected suspend fun saveUserInfoFromToken(username: Username, accessToken: UserToken): ChurchAccountId {
        val accessTokenParts = accessToken.value.split(".")
        // The second part of the JWT holds the user info as url-safe Base64 encoded JSON
        val jwtInfo = accessTokenParts.getOrNull(1)?.let { String(Base64.getUrlDecoder().decode(it), Charsets.UTF_8) }

        if (jwtInfo.isNullOrBlank()) {
            throw IllegalStateException("Failed to get user info from token")
        }

        // Malformed JSON makes kotlinx.serialization throw here, before anything is written to
        // prefs.
        val userInfoDto: UserInfoDto = AccountJson.json.decodeFromString(UserInfoDto.serializer(), jwtInfo)

        val newChurchAccountId = ChurchAccountId(checkNotNull(userInfoDto.churchAccountId) { "churchAccountId cannot be null" })
        // A normalized copy is stored, with null display name and email replaced by empty strings,
        // so later reads of those fields do not see null from this path.
        oauthPrefs.setJwtUserInfo(
            churchAccountId = newChurchAccountId,
            username = username,
            userInfoDto = UserInfoDto(
                churchAccountId = newChurchAccountId.value,
                churchCmisId = userInfoDto.churchCmisId,
                churchCmisUuid = userInfoDto.churchCmisUuid,
                displayName = userInfoDto.displayName.orEmpty(),
                email = userInfoDto.email.orEmpty(),
            )
        )

        return newChurchAccountId
    }

    /**
     * Runs the request on the IO dispatcher and returns its result unchanged, with no state stored
     * here.
     */
    public suspend fun sendOrVerifyFactor(factorId: String, stateTokenString: String, passcode: String?): OktaSignInResult =
        withContext(Dispatchers.IO) {
            sendOrVerifyFactorRequest(stateToken = stateTokenString, factorId = factorId, passCode = passcode)
        }

    /**
     * Refuses to start unless the well-known configuration reports UP_TO_DATE. The returned code
     * must be non-null and the returned state must equal the one sent, or an IllegalStateException
     * is thrown. Success is judged by reading back the stored refresh token for the account the
     * token resolved to.
     */
    internal suspend fun signInSessionToken(
        username: Username,
        sessionToken: String
    ): Boolean {
        // check configuration.  See if we need to update before authenticating the user.
        if (wellKnowns.updateIfNeeded(oauthConfiguration) != OauthWellKnowns.ConfigUpdateStatus.UP_TO_DATE) {
            Logger.e(CrashLogException()) {
                "Cannot signInSessionToken because wellKnows is not up-to-date"
            }
            return false
        }

        // A fresh random state per attempt ties the authorization response to this request.
        val state = UUID.randomUUID().toString()

        // Request authorization for the session token
        val authorizeResponseData = withContext(Dispatchers.IO) {
            requestAuthorization(state, sessionToken)
        }

        // handle response from Authorization request
        if (authorizeResponseData == null) {
            Logger.e(CrashLogException()) {
                "Failed to requestAuthorization... authorizeResponseData == null"
            }
            return false
        }
        val code = checkNotNull(authorizeResponseData.code) {
            "auth response code cannot be null"
        }
        val returnedState = authorizeResponseData.state
        // A null returned state also fails this check, because null never equals the generated
        // string.
        check(returnedState?.value == state) {
            "auth response state does not match"
        }

        // Get token response
        val tokenResponseDto = withContext(Dispatchers.IO) {
            requestToken(code.value)
        }

        // handle token response
        if (tokenResponseDto == null) {
            Logger.e(CrashLogException()) {
                "Failed to requestToken... tokenResponseDto == null"
            }
            return false
        }

        val result = validateAndStoreUserToken(username, tokenResponseDto, true)

        return oauthPrefs.getRefreshTokenFlow(result.churchAccountId).first()?.value?.isNotBlank() == true
    }

    /**
     * Only the current account's prefs are cleared; with no current account this does nothing.
     */
    public suspend fun signOut() {
        oauthPrefs.getCurrentChurchAccountIdFlow().first()?.let { churchAccountId ->
            Logger.d {
                "oauth Sign out [${churchAccountId}] requested"
            }
            oauthPrefs.clearAllUserPrefs(churchAccountId)
        }
    }

    /**
     * Returns an unbuilt builder so callers can add more before build(); all three timeouts are
     * three minutes.
     */
    internal fun createHttpClientBuilder(): OkHttpClient.Builder =
        OkHttpClient.Builder()
            .connectTimeout(3, TimeUnit.MINUTES)
            .readTimeout(3, TimeUnit.MINUTES)
            .writeTimeout(3, TimeUnit.MINUTES)
            .addInterceptor(loggingInterceptor)

    /**
     * An error field fails require with IllegalArgumentException, as does a missing or blank
     * access token. A null or non-positive expiresIn throws IllegalStateException. An expiresIn of
     * 3600 stores an expiration 3300 seconds ahead; one below 300 stores a time already past, so
     * isAppSignedIn reports false at once.
     */
    internal suspend fun validateAndStoreAppToken(tokenResponseDto: TokenResponseDto): Boolean {
        require(tokenResponseDto.error.isNullOrBlank()) {
            "Error: ${tokenResponseDto.error}: ${tokenResponseDto.errorDescription}"
        }
        val accessToken = tokenResponseDto.accessToken
        if (accessToken.isNullOrBlank()) {
            throw IllegalArgumentException("ERROR: Missing Access token")
        }
        check(accessToken.isNotBlank()) { "Error: Client token cannot be null" }
        val expiresIn = tokenResponseDto.expiresIn
        if (expiresIn == null || expiresIn <= 0L) {
            throw IllegalStateException("Error: Client token Expires In cannot be null or 0")
        }

        oauthPrefs.setClientToken(ClientToken(accessToken))
        oauthPrefs.setClientTokenExpiration(ClientTokenExpiration(OffsetDateTime.now().plusSeconds(expiresIn - REFRESH_BUFFER)))
        return true
    }

    /**
     * Null checks on expiresIn and refreshToken run before the error check, so an error response
     * without those fields reports the missing field. On refresh only the inactive expiration is
     * renewed, and the absolute refresh expiration set at sign-in is kept. Tokens are stored even
     * when the refresh token is blank, while success reports false.
     */
    private suspend fun validateAndStoreUserToken(
        username: Username,
        tokenResponseDto: TokenResponseDto,
        isSignIn: Boolean
    ): ValidateAndStoreUserTokenResult {
        val expiresIn = checkNotNull(tokenResponseDto.expiresIn) { "ERROR: Missing Expires In token" }
        val refreshToken = checkNotNull(tokenResponseDto.refreshToken) { "ERROR: Missing Refresh token" }
        require(tokenResponseDto.error.isNullOrBlank()) {
            "Error: ${tokenResponseDto.error}: ${tokenResponseDto.errorDescription}"
        }

        val accessToken = checkNotNull(tokenResponseDto.accessToken) { "ERROR: Missing Access token" }
        // This must run first, because every write below is keyed by the account id it returns.
        val churchAccountId = saveUserInfoFromToken(username, AccessToken(accessToken))

        oauthPrefs.setAccessToken(churchAccountId, AccessToken(accessToken))
        oauthPrefs.setAccessTokenExpiration(churchAccountId, AccessTokenExpiration(OffsetDateTime.now().plusSeconds(expiresIn - REFRESH_BUFFER)))
        oauthPrefs.setRefreshToken(churchAccountId, RefreshToken(refreshToken))
        oauthPrefs.setRefreshTokenInactiveExpiration(
            churchAccountId,
            RefreshTokenInactiveExpiration(OffsetDateTime.now().plusSeconds(oauthConfiguration.refreshTokenInactiveExpirationSeconds))
        )

        // Only a sign in sets the refresh token expiration and makes the account the current one
        if (isSignIn) {
            oauthPrefs.setRefreshTokenExpiration(
                churchAccountId,
                RefreshTokenExpiration(OffsetDateTime.now().plusSeconds(oauthConfiguration.refreshTokenExpirationSeconds))
            )
            oauthPrefs.addChurchAccountId(churchAccountId)
            oauthPrefs.setCurrentChurchAccountId(churchAccountId)
        }

        return ValidateAndStoreUserTokenResult(success = refreshToken.isNotBlank(), churchAccountId = churchAccountId)
    }

    /**
     * Both fields are nullable because signInSessionToken checks them itself and throws when
     * either is unusable.
     */
    internal data class AuthorizeResponseData(
        val code: OktaCode?,
        val state: OktaStateToken?,
    )

    /**
     * Carries the resolved account id so signInSessionToken can read back that account's stored
     * refresh token.
     */
    protected data class ValidateAndStoreUserTokenResult(
        val success: Boolean,
        val churchAccountId: ChurchAccountId,
    )

    public companion object {
        public val CHARSET: String = LdsStandardCharset.UTF_8.name()
        /**
         * Built from CHARSET, so changing the charset name also changes this media type.
         */
        public val MEDIA_TYPE_JSON: MediaType = "application/json;charset=$CHARSET".toMediaType()

        /**
         * Seconds subtracted from every server-given access and client token lifetime, so tokens
         * count as expired early.
         */
        private const val REFRESH_BUFFER: Long = 300 // 5 minutes
    }
}
