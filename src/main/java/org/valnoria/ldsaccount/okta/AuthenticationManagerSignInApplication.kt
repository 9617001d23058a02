/*
 * Gets an application token through an OAuth client_credentials grant at the token URL held by
 * wellKnowns. It then passes the parsed response to validateAndStoreAppToken and returns that
 * result. The well-known configuration must be up to date first; otherwise the method returns
 * false without sending a request. Later failures also return false, except a bad token URL, which
 * throws.
 */
package org.valnoria.ldsaccount.okta

import co.touchlab.kermit.Logger
import okhttp3.FormBody
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Request
import org.valnoria.ldsaccount.okta.config.OauthWellKnowns
import org.valnoria.ldsaccount.okta.dto.TokenResponseDto
import org.valnoria.ldsaccount.util.AccountJson
import org.valnoria.mobile.io.LdsStandardCharset
import org.valnoria.mobile.log.CrashLogException

internal suspend fun AuthenticationManager.signInApplication(): Boolean {
    // Any status other than UP_TO_DATE stops here, and the CrashLogException is passed to the
    // error log.
    if (wellKnowns.updateIfNeeded(oauthConfiguration) != OauthWellKnowns.ConfigUpdateStatus.UP_TO_DATE) {
        Logger.e("Cannot signInApplication because wellKnows is not up-to-date", CrashLogException())
        return false
    }

    // This lookup sits outside the try, so a missing or unparsable tokenUrl throws
    // IllegalStateException to the caller instead of returning false.
    val refreshUri = wellKnowns.getOauthSharePref("tokenUrl", "").toHttpUrlOrNull()
        ?: error("tokenUrl from oauthConfiguration cannot be null")

    val charset = LdsStandardCharset.UTF_8.name()
    // FormBody URL-encodes each field. The client id and client secret are sent in the body, with
    // scope client_token.
    val requestBody = FormBody.Builder()
        .add("client_id", oauthConfiguration.clientId)
        .add("client_secret", oauthConfiguration.clientSecret)
        .add("grant_type", "client_credentials")
        .add("scope", "client_token")
        .build()

    val request = Request.Builder()
        .url(refreshUri)
        .addHeader("Accept-Charset", charset)
        .addHeader("Content-Type", "application/x-www-form-urlencoded;charset=$charset")
        .method("POST", requestBody)
        .build()

    val client = createHttpClientBuilder().build()

    try {
        client.newCall(request).execute().use { response ->
            return if (response.isSuccessful) {
                // A null body makes checkNotNull throw, and the catch below turns that into false.
                val responseDto = checkNotNull(
                    response.body?.let { body ->
                        AccountJson.json.decodeFromString(TokenResponseDto.serializer(), body.string())
                    }
                )
                // Storing is left to validateAndStoreAppToken, and its Boolean becomes this
                // method's result.
                validateAndStoreAppToken(responseDto)
            } else {
                Logger.e("Failed to refresh tokens. Code ${response.code}: ${response.message}", CrashLogException())
                false
            }
        }

    } catch (e: Exception) {
        // Network errors, decode failures and a null body all end here as false.
        Logger.e(e) { "Failed to refresh access code" }
        return false
    }
}
