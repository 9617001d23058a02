/*
 * Sends a username and password to the Okta authn endpoint and turns the outcome into an
 * OktaSignInResult status. It runs as an extension on AuthenticationManager, using its
 * networkUtil, oauthConfiguration and createHttpClientBuilder. A blank username or no connection
 * returns early, before any request is built. HTTP error codes and thrown exceptions become result
 * values instead of escaping to the caller, and only a successful response carries a decoded body.
 */
package org.valnoria.ldsaccount.okta

import co.touchlab.kermit.Logger
import okhttp3.CacheControl
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.valnoria.ldsaccount.okta.dto.OktaAuthNResponseDto
import org.valnoria.ldsaccount.okta.dto.OktaPrimaryAuthDto
import org.valnoria.ldsaccount.util.AccountJson

internal suspend fun AuthenticationManager.signIn(
    username: String,
    password: String
): OktaSignInResult {
    val charset = AuthenticationManager.CHARSET

    // Only the username is checked here, so a blank password is still sent to the server.
    if (username.isBlank()) {
        return OktaSignInResult(OktaRequestResult.NO_CREDENTIALS, null, null)
    }

    if (!networkUtil.isConnected()) {
        return OktaSignInResult(OktaRequestResult.NO_INTERNET, null, null)
    }

    val requestBody = AccountJson.json.encodeToString(
        OktaPrimaryAuthDto.serializer(),
        OktaPrimaryAuthDto(username, password)
    )
    // FORCE_NETWORK keeps OkHttp from answering a sign-in from its cache.
    val request = Request.Builder()
        .cacheControl(CacheControl.FORCE_NETWORK)
        .url(oauthConfiguration.baseUri + "/api/v1/authn")
        .addHeader("Accept-Charset", charset)
        .addHeader("User-Agent", oauthConfiguration.userAgent)
        .method("POST", requestBody.toRequestBody(AuthenticationManager.MEDIA_TYPE_JSON))
        .build()

    // A new client is built from the manager's builder on each call.
    val client = createHttpClientBuilder().build()

    return try {
        // execute blocks the calling thread even inside this suspend function, and use closes the
        // response on every path.
        client.newCall(request).execute().use { response ->
            if (response.isSuccessful) {
                // A missing body gives UNKNOWN_FAILURE, while a body that fails to decode throws
                // and ends in the catch below.
                response.body?.string()?.let { body ->
                    OktaSignInResult(
                        OktaRequestResult.OK,
                        AccountJson.json
                            .decodeFromString(OktaAuthNResponseDto.serializer(), body),
                        null
                    )
                } ?: OktaSignInResult(OktaRequestResult.UNKNOWN_FAILURE, null, null)
            } else {
                // For example, 401 gives INVALID_CREDENTIALS, 429 gives AUTH_SERVICE_RETRY, and
                // any other code, such as 500, is logged and reported as unavailable.
                when (response.code) {
                    401 -> {
                        OktaSignInResult(OktaRequestResult.INVALID_CREDENTIALS, null, null)
                    }

                    429 -> {
                        OktaSignInResult(OktaRequestResult.AUTH_SERVICE_RETRY, null, null)
                    }

                    else -> {
                        Logger.e("Failed to OKTA AuthN signIn. Code ${response.code}: ${response.message}")
                        OktaSignInResult(
                            OktaRequestResult.AUTH_SERVICE_UNAVAILABLE_BAD_REQUEST,
                            null,
                            null
                        )
                    }
                }
            }
        }
    } catch (e: Exception) {
        // Catches network errors and JSON decode failures from the block above.
        Logger.e(e) { "Failed to OKTA AuthN signIn" }
        OktaSignInResult(OktaRequestResult.AUTH_SERVICE_UNAVAILABLE_BAD_REQUEST, null, null)
    }
}
