package org.valnoria.gliv.model.config

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Headers

/**
 * GET of remote-config.json relative to Retrofit's base URL, asking for an uncompressed body.
 */
interface ConfigWsApi {
    @GET("remote-config.json")
    @Headers("Accept-Encoding: identity")
    suspend fun getConfig(): Response<ConfigValues>
}
