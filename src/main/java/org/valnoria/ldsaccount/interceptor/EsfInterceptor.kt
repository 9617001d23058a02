/*
 * Rewrites each outgoing request's Authorization header so it carries the existing bearer value
 * followed by a comma and HTTP Basic credentials built from the client name and password. It
 * relies on an earlier interceptor in the chain having set that header.
 */
package org.valnoria.ldsaccount.interceptor

import okhttp3.Credentials
import okhttp3.Interceptor
import okhttp3.Response
import timber.log.Timber

class EsfInterceptor(
    private val clientUsername: String,
    private val clientPassword: String
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        return processOauth(chain)
    }

    private fun processOauth(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val builder = request.newBuilder()

        val bearerToken = request.header("Authorization")
        // A missing header is only logged and the request still goes out, with the null value
        // written as the text null.
        if (bearerToken.isNullOrBlank()) {
            Timber.e("Missing 'bearerToken' Oauth token.  NOTE: EsfInterceptor MUST be added AFTER OauthInterceptor")
        }

        // Removing before adding leaves exactly one header, for example "Bearer abc" becomes
        // "Bearer abc,Basic " plus the encoded pair.
        builder.removeHeader("Authorization")
        builder.addHeader(
            "Authorization",
            "$bearerToken,${Credentials.basic(clientUsername, clientPassword)}"
        )

        return chain.proceed(builder.build())
    }
}
