/*
 * Adds request-rewriting interceptors to an OkHttpClient builder, each returning the builder so
 * calls can chain. Each interceptor copies the outgoing request, adds headers or rewrites its URL,
 * then passes it on; interceptors run in the order added. Lambda parameters are invoked per
 * request, so changed values apply without rebuilding the client.
 */
package org.valnoria.mobile.network.ext

import okhttp3.Credentials
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

fun OkHttpClient.Builder.appInfoInterceptor(
    userAgent: String? = null,
    appVersion: String? = null
) =
    addInterceptor(object : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            val requestBuilder = chain.request().newBuilder()
            // A null argument skips its header; addHeader appends, so any User-Agent already on
            // the request stays alongside this one.
            if (userAgent != null) {
                requestBuilder.addHeader("User-Agent", userAgent)
            }
            if (appVersion != null) {
                requestBuilder.addHeader("client-app-version", appVersion)
            }
            return chain.proceed(requestBuilder.build())
        }
    })

fun OkHttpClient.Builder.noCacheInterceptor() =
    addInterceptor(object : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            val requestBuilder: Request.Builder = chain.request().newBuilder()
            requestBuilder.addHeader(
                "Cache-Control",
                "no-cache, no-store, max-age=0, must-revalidate"
            )
            return chain.proceed(requestBuilder.build())
        }
    })

fun OkHttpClient.Builder.urlReplaceInterceptor(oldUrl: String, newUrl: () -> String) =
    addInterceptor(object : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            val request = chain.request()
            val newUrlReplaced = request.url.toString().replaceFirst(oldUrl, newUrl.invoke())
            val newRequest = request.newBuilder()
                .url(newUrlReplaced)
                .build()
            return chain.proceed(newRequest)
        }
    })

fun OkHttpClient.Builder.basicAuthInterceptor(username: () -> String, password: () -> String) =
    addInterceptor(object : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            val requestBuilder = chain.request().newBuilder()
            requestBuilder.addHeader(
                "Authorization",
                Credentials.basic(username.invoke(), password.invoke())
            )
            return chain.proceed(requestBuilder.build())
        }
    })
