/*
 * Performs the OAuth authorize step on the IO dispatcher. It builds the authorize URL from the
 * stored authorizationUrl, the client settings, state and sessionToken, sends it without following
 * redirects, and reads code and state from the Location header of the reply. A network failure, an
 * unexpected status or an unreadable Location yields null instead of data.
 */
package org.valnoria.ldsaccount.okta

import co.touchlab.kermit.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.CacheControl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Request

import org.valnoria.ldsaccount.model.domain.OktaCode
import org.valnoria.ldsaccount.model.domain.OktaStateToken
import org.valnoria.mobile.log.CrashLogException

/**
 * Request failures return null, but a blank or unparsable authorizationUrl throws, because those
 * checks run outside the try blocks.
 */
internal suspend fun AuthenticationManager.requestAuthorization(state: String, sessionToken: String): AuthenticationManager.AuthorizeResponseData? = withContext(Dispatchers.IO) {
    val authorizationUrl = wellKnowns.getOauthSharePref("authorizationUrl", "")
    check(authorizationUrl.isNotBlank()) { "authorizationUrl cannot be blank" }

    // Values are added with addEncodedQueryParameter, so OkHttp inserts them as given; state and
    // sessionToken must already be URL-safe.
    val httpUrl = authorizationUrl.toHttpUrlOrNull()
        ?.newBuilder()
        ?.addEncodedQueryParameter("client_id", oauthConfiguration.clientId)
        ?.addEncodedQueryParameter("response_type", oauthConfiguration.responseType)
        ?.addEncodedQueryParameter("scope", oauthConfiguration.scope)
        ?.addEncodedQueryParameter("redirect_uri", oauthConfiguration.redirectUri)
        ?.addEncodedQueryParameter("state", state)
        ?.addEncodedQueryParameter("sessionToken", sessionToken)
        ?.build()
        ?: error("Could not parse authorization url $authorizationUrl")

    val authorizationRequest = Request.Builder()
        .cacheControl(CacheControl.FORCE_NETWORK)
        .url(httpUrl.toString())
        .addHeader("Accept-Charset", AuthenticationManager.CHARSET)
        .addHeader("User-Agent", oauthConfiguration.userAgent)
        .build()

    val authorizationResponse = createHttpClientBuilder()
        .followRedirects(false) // the 302 redirect is kept so its Location header can be read
        .build()
        .let { okHttpClient ->
            try {
                okHttpClient.newCall(authorizationRequest).execute()
            } catch (e: Exception) {
                Logger.e("Failed OKTA authorization request", e)
                // This exits the whole function, so a failed call never reaches the use block
                // below.
                return@withContext null
            }
        }

    @Suppress("TooGenericExceptionCaught")
    return@withContext try {
        authorizationResponse.use { response ->
            if (!response.isSuccessful && response.code != 302) {
                Logger.e("Failed OKTA authorization request. Code ${response.code}: ${response.message}", CrashLogException())
                return@withContext null
            }

            val responseAuthorizationUrl = response.header("Location")
            // For a Location of redirect_uri?code=abc&state=xyz this yields OktaCode(abc) and
            // OktaStateToken(xyz); a missing parameter becomes null rather than a failure.
            responseAuthorizationUrl?.toHttpUrlOrNull()
                ?.let { url ->
                    val code = url.queryParameter("code")
                    val state = url.queryParameter("state")
                    AuthenticationManager.AuthorizeResponseData(code?.let(::OktaCode), state?.let(::OktaStateToken))
                }
                ?: error("invalid responseAuthorizationUrl value [$responseAuthorizationUrl]")
        }
    } catch (e: Exception) {
        Logger.e("Failed OKTA authorization request", e)
        null
    }
}
