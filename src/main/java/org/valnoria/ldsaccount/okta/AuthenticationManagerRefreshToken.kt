/*
 * Exchanges one account's stored refresh token for a new token set through an OAuth refresh_token
 * grant on the IO dispatcher. The well-knowns must be up to date first, because the token endpoint
 * URL is read from their shared preferences. The refresh token is then read from oauthPrefs, a
 * form is POSTed to that URL, and a successful body is decoded into a TokenResponseDto.
 */
package org.valnoria.ldsaccount.okta

import co.touchlab.kermit.Logger

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

import okhttp3.FormBody
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient
import okhttp3.Request

import org.valnoria.ldsaccount.model.domain.ChurchAccountId
import org.valnoria.ldsaccount.okta.config.OauthWellKnowns
import org.valnoria.ldsaccount.okta.dto.TokenResponseDto
import org.valnoria.ldsaccount.util.AccountJson
import org.valnoria.mobile.io.LdsStandardCharset
import org.valnoria.mobile.log.CrashLogException

internal suspend fun AuthenticationManager.refreshToken(churchAccountId: ChurchAccountId): TokenResponseDto? = withContext(Dispatchers.IO) {
    // Any status other than UP_TO_DATE returns null before any network call, logging a
    // CrashLogException.
    if (wellKnowns.updateIfNeeded(oauthConfiguration) != OauthWellKnowns.ConfigUpdateStatus.UP_TO_DATE) {
        Logger.e("Cannot refreshToken because wellKnows is not up-to-date", CrashLogException())
        return@withContext null
    }

    // With the empty default, a missing tokenUrl fails to parse and throws. This check and the
    // refresh-token lookup sit outside the try, so they propagate instead of returning null.
    val url = wellKnowns.getOauthSharePref(
        "tokenUrl",
        "",
    ).toHttpUrlOrNull() ?: throw IllegalStateException("tokenUrl from oauthConfiguration cannot be null")

    val charset = LdsStandardCharset.UTF_8.name()

    // first() takes the flow's current stored entry, and a null entry or null value throws.
    val refreshToken = oauthPrefs.getRefreshTokenFlow(churchAccountId).first()?.value
        ?: throw IllegalStateException("refreshToken from oauthprefs cannot be null")

    // The client id and secret travel in the form body, not in an Authorization header.
    val formBody = FormBody.Builder()
        .add("client_id", oauthConfiguration.clientId)
        .add("client_secret", oauthConfiguration.clientSecret)
        .add("grant_type", "refresh_token")
        .add("refresh_token", refreshToken)
        .add("scope", oauthConfiguration.scope)
        .build()

    val request = Request.Builder()
        .url(url)
        .addHeader("Accept", "application/json;charset=$charset")
        .addHeader("Accept-Charset", charset)
        .addHeader("Content-Type", "application/x-www-form-urlencoded;charset=$charset")
        .method("POST", formBody)
        .build()

    // Fetch response
    val okHttpClient = createHttpClientBuilder().build()

    try {
        okHttpClient.newCall(request).execute().use { response ->
            if (response.isSuccessful) {
                // A missing body, or a decode failure on the next line, throws inside the try, so
                // the catch below logs it and returns null.
                val responseBody = response.body?.string()
                    ?: throw IllegalStateException("token response body cannot be null ")
                AccountJson.json.decodeFromString(TokenResponseDto.serializer(), responseBody)
            } else {
                // A non-success response is logged with its code and message, and its body is left
                // unread.
                Logger.e("Failed to request token code ${response.code}: ${response.message}", CrashLogException())
                null
            }
        }
    } catch (e: Exception) {
        Logger.e("Failed to request token", e)
        null
    }
}
