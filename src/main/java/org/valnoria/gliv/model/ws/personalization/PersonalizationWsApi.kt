/*
 * Retrofit routes used by PersonalizationService, both relative to the base URL chosen from the
 * Discover lane.
 */
package org.valnoria.gliv.model.ws.personalization

import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.model.ws.content.ContentResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT

/**
 * Topic tag endpoints of the personalization service.
 */
interface PersonalizationWsApi {
    @GET("topic-tags")
    suspend fun getTopicTags(): Response<ContentResponse<Uuid>>

    /**
     * Sends the full id list as the body, and the reply is wrapped in a different response type
     * than the GET's.
     */
    @PUT("topic-tags")
    suspend fun putTopicTags(@Body body: List<Uuid>): Response<PersonalizationResponse<Uuid>>
}
