/*
 * Adds an interceptor that sets Accept-Encoding to identity on every request, which asks servers
 * for uncompressed responses.
 */
package org.valnoria.gliv.model.webservice.content

import okhttp3.Interceptor
import okhttp3.OkHttpClient

fun OkHttpClient.Builder.identityInterceptor(): OkHttpClient.Builder {
  val interceptor = Interceptor { chain ->
    val request = chain.request()
      .newBuilder()
      .apply {
        addHeader("Accept-Encoding", "identity")
      }.build()
    chain.proceed(request)
  }
  return addInterceptor(interceptor)
}
