/*
 * Declares the Retrofit calls for the content service. All three call the same queries path and
 * differ only in the named query and the paging parameters. Retrofit leaves a null variables value
 * out of the URL.
 */
package org.valnoria.gliv.model.webservice.content

import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Streaming

interface ContentWsApi {
  @GET("queries")
  suspend fun getAllTags(
    @Query("lang") lang: String,
    @Query("limit") limit: Int,
    @Query("name") queryName: String,
    @Query("variables") variables: String? = null,
  ): Response<ContentResponseTag>

  @GET("queries")
  suspend fun getSwimContent(
    @Query("lang") lang: String,
    @Query("name") queryName: String,
    @Query("variables") variables: String?,
  ): Response<ContentResponseSwim>

  /**
   * Returns the raw body without buffering it, so the caller reads the page as a stream.
   */
  @Streaming
  @GET("queries")
  suspend fun getCardsPage(
    @Query("lang") lang: String,
    @Query("limit") limit: Int,
    @Query("name") queryName: String,
    @Query("offset") offset: Int,
    @Query("variables") variables: String?,
  ): Response<ResponseBody>
}
