/*
 * Exchanges an authorization code for tokens on the IO dispatcher. It POSTs an authorization_code
 * grant form to the stored tokenUrl and decodes the JSON body into a TokenResponseDto. Network
 * errors, non-2xx replies and unreadable bodies all yield null, and each one is logged.
 */
package org.valnoria.ldsaccount.okta

import co.touchlab.kermit.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.FormBody
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Request

import org.valnoria.ldsaccount.okta.dto.TokenResponseDto
import org.valnoria.ldsaccount.util.AccountJson
import org.valnoria.mobile.io.LdsStandardCharset
import org.valnoria.mobile.log.CrashLogException

internal suspend fun AuthenticationManager.requestToken(authorizationCode: String): TokenResponseDto? = withContext(Dispatchers.IO) {
    // An empty or malformed stored tokenUrl throws here rather than returning null, because this
    // runs before any try.
    val tokenUrl = wellKnowns.getOauthSharePref("tokenUrl", "")
        .toHttpUrlOrNull()
        ?: error("tokenUrl from oauthConfiguration cannot be null")

    val charSet = LdsStandardCharset.UTF_8.name()

    // redirect_uri is sent again alongside the code, as the authorization_code grant requires.
    val formBody = FormBody.Builder()
        .add("code", authorizationCode)
        .add("client_id", oauthConfiguration.clientId)
        .add("client_secret", oauthConfiguration.clientSecret)
        .add("grant_type", "authorization_code")
        .add("redirect_uri", oauthConfiguration.redirectUri)
        .build()

    val getTokenRequest = Request.Builder()
        .url(tokenUrl)
        .addHeader("Accept-Charset", charSet)
        .addHeader("Content-Type", "application/x-www-form-urlencoded;charset=$charSet")
        .method("POST", formBody)
        .build()

    val tokenResponse = createHttpClientBuilder()
        .build()
        .let { okHttpClient ->
            try {
                okHttpClient.newCall(getTokenRequest).execute()
            } catch (e: Exception) {
                Logger.e("Failed to request token", e)
                // A network failure returns null at once, so there is no response to close.
                return@withContext null
            }
        }

    @Suppress("TooGenericExceptionCaught")
    return@withContext try {
        tokenResponse.use { response ->
            if (response.isSuccessful) {
                // The body can be read only once. A null body throws here and malformed JSON
                // throws while decoding; the catch below maps both to null.
                val tokenResponseString = response.body?.string() ?: error("token response body cannot be null ")
                AccountJson.json.decodeFromString(TokenResponseDto.serializer(), tokenResponseString)
            } else {
                Logger.e("Failed to request token code ${response.code}: ${response.message}", CrashLogException())
                null
            }
        }
    } catch (e: Exception) {
        Logger.e("Failed to request token", e)
        null
    }
}
