package org.valnoria.gliv.model.webservice.mad

import org.valnoria.gliv.model.data.DtoFavorites
import org.valnoria.gliv.model.data.Uuid
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.PUT
import retrofit2.http.Query
import retrofit2.http.Streaming

/**
 * Leading-slash paths such as "/gliv/getCardsByIDs" resolve against the host root, ignoring any
 * path in the base URL, while "gliv/..." paths append to it; the two only match when the base URL
 * has no path.
 */
interface MadWsApi {
    /**
     * Every call sends the fixed client-app-name header; per-call language travels either as the
     * "lang" query or the "client-app-lang" header, depending on the endpoint.
     */
    @Headers("client-app-name: gLiv-Android")
    @GET("gliv/getDiscoveryFeedCards")
    @Streaming //This will allow the Response object to stream the data instead of holding it all in memory
    suspend fun getCards(
        @Query("lang") lang: String,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
        @Query("searchText") searchText: String?,
        @Query("areasOfFocus") areasOfFocus: String?,
        @Query("cardFilterTypes") cardFilterTypes: String?,
        @Query("personalTagIds") personalTagIds: String?,
        @Query("excludeInjected") excludeInjected: Boolean,
        @Query("isPreview") isPreview: Boolean
    ): Response<DtoCards>

    @Headers("client-app-name: gLiv-Android")
    @GET("gliv/getContentById")
    suspend fun getCardById(
        @Query("lang") lang: String,
        @Query("cardId") cardId: String,
        @Query("isPreview") isPreview: Boolean
    ): Response<DtoArticle>

    @Headers("client-app-name: gLiv-Android")
    @GET("gliv/getContentByURL")
    suspend fun getCardByUrl(
        @Query("lang") lang: String,
        @Query("url") url: String,
        @Query("isPreview") isPreview: Boolean
    ): Response<DtoArticle>

    @Headers("client-app-name: gLiv-Android")
    @GET("/gliv/getCardsByIDs")
    suspend fun getCardsByIDs(
        @Query("lang") lang: String,
        @Query("cardIds") cardIds: String,
    ): Response<DtoCards>

    @Headers("client-app-name: gLiv-Android")
    @GET("gliv/personalTags")
    @Streaming //This will allow the Response object to stream the data instead of holding it all in memory
    suspend fun tagsPersonalGet(
    ): Response<DtoPersonalTags>

    @Headers("client-app-name: gLiv-Android")
    @PUT("gliv/personalTags")
    @Streaming //This will allow the Response object to stream the data instead of holding it all in memory
    suspend fun tagsPersonalPut(
        @Body tagIds: List<Uuid>,
    ): Response<DtoPersonalTags>

    /**
     * Null offset or limit leaves the parameter out, letting the server use its own paging.
     */
    @Headers("client-app-name: gLiv-Android")
    @GET("gliv/suggestedTags")
    @Streaming //This will allow the Response object to stream the data instead of holding it all in memory
    suspend fun tagsSuggestedGet(
        @Query("lang") lang: String,
        @Query("offset") offset: Int?,
        @Query("limit") limit: Int?,
    ): Response<DtoTags>

    @Headers("client-app-name: gLiv-Android")
    @GET("gliv/allTags")
    @Streaming //This will allow the Response object to stream the data instead of holding it all in memory
    suspend fun tagsAllGet(
        @Query("lang") lang: String,
        @Query("offset") offset: Int?,
        @Query("limit") limit: Int?,
    ): Response<DtoTags>

    @Headers("client-app-name: gLiv-Android")
    @GET("/gliv/getAllFavorites")
    @Streaming //This will allow the Response object to stream the data instead of holding it all in memory
    suspend fun getAllFavorites(): Response<DtoFavorites>

    /**
     * Response<Void> carries no body; success must be read from the status code.
     */
    @Headers("client-app-name: gLiv-Android")
    @PUT("/gliv/addFavorites")
    suspend fun addFavorites(
        @Body body: DtoFavorites,
    ): Response<Void>

    /**
     * The id is sent as the favoriteId query parameter, not in the path or body.
     */
    @Headers("client-app-name: gLiv-Android")
    @DELETE("/gliv/deleteFavorites")
    suspend fun deleteFavorites(
        @Query("favoriteId") id: String,
    ): Response<Void>

    /**
     * The seed is sent with offset and limit on each page request, so reusing the same seed keeps
     * the paging within one ordering.
     */
    @Headers("client-app-name: gLiv-Android")
    @GET("gliv/goalIdeaCards")
    @Streaming //This will allow the Response object to stream the data instead of holding it all in memory
    suspend fun getGoalIdeas(
        @Header("client-app-lang") lang: String,
        @Query("seed") seed: Int,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
    ): Response<DtoCards>

    @Headers("client-app-name: gLiv-Android")
    @GET("gliv/activityIdeaCards")
    @Streaming //This will allow the Response object to stream the data instead of holding it all in memory
    suspend fun getActivityIdeas(
        @Header("client-app-lang") lang: String,
        @Query("seed") seed: Int,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
    ): Response<DtoCards>

    /**
     * Null lastSeenId or lastSeenTimestamp drops that query parameter from the request, as
     * Retrofit omits null query values.
     */
    @Headers("client-app-name: gLiv-Android")
    @GET("gliv/inappnotification/getProducts")
    @Streaming //This will allow the Response object to stream the data instead of holding it all in memory
    suspend fun getProducts(
        @Header("client-app-lang") lang: String,
        @Query("lastSeenId") lastSeenId: Uuid?,
        @Query("lastSeenTimestamp") lastSeenTimestamp: Long?,
    ): Response<List<DtoUpdate>>


    @Headers("client-app-name: gLiv-Android")
    @GET("gliv/inappnotification/getAnnouncements")
    @Streaming //This will allow the Response object to stream the data instead of holding it all in memory
    suspend fun getAnnouncements(
        @Header("client-app-lang") lang: String,
        @Query("lastSeenId") lastSeenId: Uuid?,
        @Query("lastSeenTimestamp") lastSeenTimestamp: Long?,
    ): Response<List<DtoUpdate>>
}
