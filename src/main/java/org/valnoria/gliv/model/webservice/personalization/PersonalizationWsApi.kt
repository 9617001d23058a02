/*
 * Declares the Retrofit calls on the topic-tags path: GET reads the tag ids, and PUT sends a list
 * as the request body.
 */
package org.valnoria.gliv.model.webservice.personalization

import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.model.webservice.content.ContentResponseUuid
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT

interface PersonalizationWsApi {
    @GET("topic-tags")
    suspend fun getTopicTags(): Response<ContentResponseUuid>

    @PUT("topic-tags")
    suspend fun putTopicTags(@Body body: List<Uuid>): Response<PersonalizationResponseUuid>
}
