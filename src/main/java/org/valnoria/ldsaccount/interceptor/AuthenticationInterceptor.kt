/*
 * Attaches a bearer token to each outgoing OkHttp request, blocking the calling thread while it
 * reads suspending account state. intercept prefers the user token of the current account when
 * that account is signed in. Otherwise it falls back to the application's client token through
 * getClientToken, which signs the app in first when needed. If neither yields a token, it answers
 * locally with errorResponse instead of calling the network. processOauthRequest is the only path
 * that calls chain.proceed.
 */
package org.valnoria.ldsaccount.interceptor

import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.first

import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

import org.valnoria.ldsaccount.model.domain.ClientToken
import org.valnoria.ldsaccount.okta.AuthenticationManager
import org.valnoria.ldsaccount.okta.signInApplication

/*
 * This class will:
 *
 * 1) add the Oauth token of the current account if that account is signed in
 * 2) otherwise sign in the application if needed and add its client token
 */
class AuthenticationInterceptor(private val authenticationManager: AuthenticationManager) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        return runBlocking {
            val request = chain.request()

            // Attempt to retrieve the user's oauth token for the current account
            authenticationManager.oauthPrefs.getCurrentChurchAccountIdFlow().first()?.let { currenctChurchAccountId ->
                if (authenticationManager.oauthPrefs.isSignedIn(currenctChurchAccountId)) {
                    val userToken = authenticationManager.getUserToken(currenctChurchAccountId)
                    // A signed-in account with a null or blank token ends here with an error
                    // response and never falls through to the client token.
                    if (userToken?.value?.isNotBlank() == true) {
                        return@runBlocking processOauthRequest(chain, userToken.value)
                    } else {
                        return@runBlocking errorResponse(request, "Unable add oauthToken to request (oauthToken is null or blank)")
                    }
                }
            }

            // No Oauth token, retrieve application token
            getClientToken()?.value?.let {
                // A blank client token does not proceed; control drops to the error response
                // below.
                if (it.isNotBlank()) {
                    return@runBlocking processOauthRequest(chain, it)
                }
            }

            errorResponse(request, "Unable to sign-in and authenticate client credentials")
        }
    }

    private suspend fun getClientToken(): ClientToken? {
        if (!authenticationManager.isAppSignedIn()) {
            // Sign in and retry
            val isSuccess = runBlocking {
                authenticationManager.signInApplication()
            }

            // A failed sign-in returns null, which intercept treats the same as a blank token.
            if (!isSuccess) {
                return null
            }
        }

        return runBlocking {
            authenticationManager.getClientToken()
        }
    }

    private fun processOauthRequest(chain: Interceptor.Chain, oauthToken: String): Response {
        val authorizedRequest = chain
            .request()
            .newBuilder()
            .addHeader("Authorization", "Bearer $oauthToken")
        // addHeader appends, so any Authorization header already on the request stays alongside
        // the new one.
        return chain.proceed(authorizedRequest.build())
    }


    /**
     * Builds a response without a network round trip, carrying the original request and the
     * message as both status text and body.
     */
    private fun errorResponse(request: Request, msg: String): Response =
        Response.Builder()
            .request(request)
            .protocol(Protocol.HTTP_1_1)
            .code(481)
            .message(msg)
            .body(msg.toResponseBody(TEXT))
            .build()


    companion object {
        val TEXT = "plain/text".toMediaTypeOrNull()
    }
}
