/*
 * Adds an interceptor that asks for uncompressed responses on every request made through the built
 * client.
 */
package org.valnoria.gliv.model.ws.content

import okhttp3.OkHttpClient

fun OkHttpClient.Builder.identityInterceptor() =
    addInterceptor { chain ->
        val request = chain.request().newBuilder()
        // Setting this header explicitly turns off OkHttp's transparent gzip handling.
        request.addHeader("Accept-Encoding", "identity")
        chain.proceed(request.build())
    }
