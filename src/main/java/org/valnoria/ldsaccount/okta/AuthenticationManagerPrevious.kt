/*
 * Asks the Okta authn API to step a transaction back by POSTing the state token as JSON to the
 * authn/previous endpoint on the IO dispatcher, and reports whether the server answered with a
 * success status.
 */
package org.valnoria.ldsaccount.okta

import co.touchlab.kermit.Logger

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import okhttp3.CacheControl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

import org.valnoria.ldsaccount.okta.dto.OktaChallengeFactorDto
import org.valnoria.ldsaccount.util.AccountJson

public suspend fun AuthenticationManager.previous(stateToken: String): Boolean = withContext(Dispatchers.IO) {
    val oktaChallengeFactorDto = OktaChallengeFactorDto(stateToken)

    val requestBody = AccountJson.json.encodeToString(OktaChallengeFactorDto.serializer(), oktaChallengeFactorDto)

    // Build url for call
    val urlString = "${oauthConfiguration.baseUri}/api/v1/authn"
    val parsedUrl = urlString.toHttpUrlOrNull()
    // This check sits outside the try below, so an unparseable base URI throws
    // IllegalStateException instead of returning false.
    checkNotNull(parsedUrl) { "Could not parse /api/v1/authn" }
    val url = parsedUrl.newBuilder().apply {
        // The segment is appended after the parsed path, giving baseUri/api/v1/authn/previous.
        addPathSegment("previous")
    }.build()

    // Build request
    val httpRequest = Request.Builder()
        .cacheControl(CacheControl.FORCE_NETWORK)
        .url(url)
        .addHeader("Accept-Charset", AuthenticationManager.CHARSET)
        .addHeader("User-Agent", oauthConfiguration.userAgent)
        .method("POST", requestBody.toRequestBody(AuthenticationManager.MEDIA_TYPE_JSON))
        .build()

    // Fetch response
    val okHttpClient = createHttpClientBuilder().build()

    try {
        // The response is closed by use, and only its status decides the result; the body is never
        // read.
        okHttpClient.newCall(httpRequest).execute().use { response ->
            response.isSuccessful
        }
    } catch (e: Exception) {
        // Any exception from executing the call is logged and mapped to false.
        Logger.e("Failed to OKTA AuthN previous", e)
        false
    }
}
