/*
 * Defines the stored OAuth session: request state and nonce, access, id, refresh and client tokens
 * with expiry times, and user details. Subclasses supply storage for each property. This class
 * adds generation of fresh state and nonce values, and validity checks that compare the current
 * time to each stored expiry. checkSignInState combines the refresh token and its two expiries
 * into one sign-in state.
 */
package org.valnoria.ldsaccount.okta.prefs

import java.time.OffsetDateTime
import java.util.UUID

import org.valnoria.ldsaccount.okta.SignInState

internal abstract class AbstractOauthPrefs {

    protected abstract var prefsVersion: Int


    // OAuth Params

    abstract var state: String
        protected set
    /**
     * Replaces state with a new random UUID and returns it, so the caller holds exactly the value
     * now stored.
     */
    fun genState(): String {
        state = UUID.randomUUID().toString()
        return state
    }

    abstract var nonce: String
        protected set
    fun genNonce(): String {
        nonce = UUID.randomUUID().toString()
        return nonce
    }


    // Tokens

    abstract var accessToken: String?
    protected abstract var accessTokenExpiration: OffsetDateTime?
    abstract fun setAccessTokenExpiration(expiresIn: Long) // expiresIn == seconds
    /**
     * Valid only while now is strictly before the expiration; at the exact expiry instant it is
     * already false.
     */
    val isAccessTokenValid: Boolean
        get() = OffsetDateTime.now().isBefore(accessTokenExpiration)

    abstract var idToken: String?
    protected abstract var idTokenExpiration: OffsetDateTime?
    abstract fun setIdTokenExpiration(expiresIn: Long) // expiresIn == seconds
    val isIdTokenValid: Boolean
        get() = OffsetDateTime.now().isBefore(idTokenExpiration)

    abstract var refreshToken: String
    protected abstract var refreshTokenExpiration: OffsetDateTime?
    abstract fun setRefreshTokenLifespanSeconds(expirationSeconds: Long)
    protected abstract var refreshTokenInactiveExpiration: OffsetDateTime?
    abstract fun setRefreshTokenInactiveLifespanSeconds(expirationSeconds: Long)
    val isRefreshTokenValid: Boolean
        get() = OffsetDateTime.now().isBefore(refreshTokenExpiration)
    val isRefreshTokenActive: Boolean
        get() = OffsetDateTime.now().isBefore(refreshTokenInactiveExpiration)


    // Client Credentials Token

    abstract var clientToken: String?
    protected abstract var clientTokenExpiration: OffsetDateTime?
    abstract fun setClientTokenExpiration(expiresIn: Long)  // expiresIn == seconds
    val isClientTokenValid: Boolean
        get() = OffsetDateTime.now().isBefore(clientTokenExpiration)


    // User info

    abstract var churchAccountId: String?
    abstract var churchCmisId: String?
    abstract var username: String?
    abstract var userEmail: String?
    abstract var displayName: String?


    // Complex properties

    fun checkSignInState(): SignInState {
        // now is read once so both expiry checks use the same instant.
        val now = OffsetDateTime.now()
        // A blank refresh token means signed out whatever the expiries. Otherwise reaching either
        // refresh expiry gives EXPIRED: with the inactive expiry at 10:00 and now at 10:00, now is
        // not before it, so the result is EXPIRED.
        return if (refreshToken.isBlank()) {
            SignInState.SIGNED_OUT
        } else if (!now.isBefore(refreshTokenInactiveExpiration) || !now.isBefore(refreshTokenExpiration)) {
            SignInState.EXPIRED
        } else {
            SignInState.SIGNED_IN
        }
    }


    // Methods

    abstract fun signOut()


    @Deprecated("Remove when WAM migration is no longer supported")
    abstract var wamOktaAuthFailureCount: Int
}
