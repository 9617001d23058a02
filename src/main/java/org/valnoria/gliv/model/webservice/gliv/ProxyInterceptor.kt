/*
 * Adds proxy individual and account ids from device prefs as request headers before the request
 * proceeds. Because intercept is synchronous, it blocks on the suspending helper.
 */
package org.valnoria.gliv.model.webservice.gliv

import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response
import org.valnoria.gliv.model.repository.DevicePrefsRepo

class ProxyInterceptor(private val prefs: DevicePrefsRepo) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response =
        runBlocking(EmptyCoroutineContext) { proxyRequest(chain, prefs) }
}

// Adds the proxy individual/account headers when they are set
private suspend fun proxyRequest(chain: Interceptor.Chain, repo: DevicePrefsRepo): Response {
    val newRequest = chain.request().newBuilder()

    with(repo) {
        // first() waits for each flow's first value, so the request is held until both preferences
        // are read.
        val proxyIndividualId = proxyIndividualIdFlow.first()
        val proxyAccountId = proxyAccountIdFlow.first()

        // A blank id adds no header, so with neither set the request goes out unchanged.
        if (proxyIndividualId.isNotBlank())
            newRequest.addHeader("x-individualid", proxyIndividualId)

        if (proxyAccountId.isNotBlank())
            newRequest.addHeader("x-ldsaccountid", proxyAccountId)
    }

    return chain.proceed(newRequest.build())
}
