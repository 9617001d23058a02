/*
 * Caches fetched Instagram HTML per account name in memory, calling FacebookService only on a
 * miss.
 */
package org.valnoria.gliv.model.repository

import java.util.LinkedHashMap

import javax.inject.Inject
import javax.inject.Singleton
import org.valnoria.gliv.model.webservice.facebook.FacebookService

@Singleton
class FacebookRepo @Inject constructor(private val service: FacebookService) {
    private val cache = LinkedHashMap<String, String>()
    suspend fun loadInstagramHtml(accountName: String): String? {
        // The lock covers only the map, not the suspending fetch, so two concurrent misses both
        // fetch. A null result is not cached, so the next call tries again.
        synchronized(cache) {
            val result: String? = cache[accountName]
            if (result != null)
                return result
        }
        val result: String? = service.loadInstagramHtml(accountName)
        if (result != null) {
            synchronized(cache) {
                cache[accountName] = result
                return result
            }
        }
        return null
    }
}
