/*
 * Declares the Retrofit GET call for Instagram oEmbed, sending both arguments as query parameters.
 */
package org.valnoria.gliv.model.webservice.facebook

import retrofit2.http.GET
import retrofit2.http.Query

interface FacebookWsApi {

    @GET("instagram_oembed")
    suspend fun instagramOEmbed(
        @Query("url") url: String,
        @Query("access_token") accessToken: String,
    ): DtoEmbed

}
