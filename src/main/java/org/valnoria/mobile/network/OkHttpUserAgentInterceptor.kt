package org.valnoria.mobile.network

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends the platform's user agent (the "http.agent" system property) with each request that has none of its own.
 */
class OkHttpUserAgentInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val userAgent = System.getProperty("http.agent")
        if (request.header(USER_AGENT) != null || userAgent.isNullOrBlank()) {
            return chain.proceed(request)
        }
        return chain.proceed(request.newBuilder().header(USER_AGENT, userAgent).build())
    }

    private companion object {
        const val USER_AGENT = "User-Agent"
    }
}
