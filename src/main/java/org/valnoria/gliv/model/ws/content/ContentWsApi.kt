/*
 * Retrofit interface for the content service. Every call is a GET on the same queries path, with
 * the query picked by name and shaped by variables.
 */
package org.valnoria.gliv.model.ws.content

import okhttp3.ResponseBody
import org.valnoria.gliv.model.repo.card.DtoSwim
import org.valnoria.gliv.model.repo.tag.DtoTag
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Streaming

interface ContentWsApi {

    /**
     * Retrofit leaves a null variables parameter out of the URL.
     */
    @GET("queries")
    suspend fun getAllTags(
        @Query("lang") lang: String,
        @Query("limit") limit: Int,
        @Query("name") queryName: String,
        @Query("variables") variables: String? = null
    ): Response<ContentResponse<DtoTag>>

    /**
     * Streaming keeps the raw body unbuffered, so the caller must read it and close it.
     */
    @GET("queries")
    @Streaming
    suspend fun getCardsPage(
        @Query("lang") lang: String,
        @Query("limit") limit: Int,
        @Query("name") queryName: String,
        @Query("offset") offset: Int,
        @Query("variables") variables: String
    ): Response<ResponseBody>

    /**
     * There is no limit or offset here, so the content comes back in one unpaged call.
     */
    @GET("queries")
    suspend fun getSwimContent(
        @Query("lang") lang: String,
        @Query("name") queryName: String,
        @Query("variables") variables: String
    ): Response<ContentResponse<DtoSwim>>
}
