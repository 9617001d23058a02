package org.valnoria.mobile.about.remoteconfig

import android.content.Context
import android.net.ConnectivityManager
import co.touchlab.kermit.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import okhttp3.OkHttpClient
import okhttp3.Request
import org.valnoria.mobile.network.NetworkUtil

/**
 * Base of the remote config syncs: the network state and a fetch of one JSON config file.
 */
abstract class AbstractRemoteConfigSync(context: Context) {

    val networkUtil = NetworkUtil(context.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)

    /**
     * Fetches the config at [url] and reads it with [serializer]; null when the request fails or the answer can't be
     * read. Fields the config class doesn't know are skipped.
     */
    suspend fun <T> requestConfig(url: String, serializer: KSerializer<T>): T? = withContext(Dispatchers.IO) {
        try {
            client.newCall(Request.Builder().url(url).build()).execute().use { response ->
                if (!response.isSuccessful) {
                    Logger.w { "Remote config request failed (${response.code}): $url" }
                    return@use null
                }
                response.body?.string()?.let { json.decodeFromString(serializer, it) }
            }
        } catch (e: Exception) {
            Logger.w(e) { "Remote config request failed: $url" }
            null
        }
    }

    private companion object {
        val client = OkHttpClient()
        val json = Json { ignoreUnknownKeys = true }
    }
}
