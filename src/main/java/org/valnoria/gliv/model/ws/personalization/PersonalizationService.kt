/*
 * Reads and replaces the user's topic tag ids on the personalization service, with the base URL
 * chosen from the Discover lane in prefs. Each call gets a PersonalizationWsApi from connect and
 * then runs the request, and an empty reply becomes an empty list. testConnectivity sends the same
 * GET outside executeRequest so it can report the raw response or the error.
 */
package org.valnoria.gliv.model.ws.personalization

import javax.inject.Inject
import javax.inject.Singleton
import okhttp3.OkHttpClient
import org.valnoria.gliv.mgr.UserManager
import org.valnoria.gliv.model.config.RemoteConfig
import org.valnoria.gliv.model.data.ServiceStatusItem
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.model.data.ext.preferEmpty
import org.valnoria.gliv.model.pref.Prefs
import org.valnoria.gliv.model.ws.BaseService
import org.valnoria.ldsaccount.interceptor.AuthenticationInterceptor
import org.valnoria.ldsaccount.okta.AuthenticationManager

/**
 * Reads (GET topic-tags) and writes (PUT topic-tags) the user's selected
 * topic tags against the personalization service.
 *
 * Requests are authenticated through [AuthenticationInterceptor], added in
 * [addInterceptors]. A missing response body yields an empty list.
 */
@Singleton
class PersonalizationService @Inject constructor(
    private val authenticationManager: AuthenticationManager,
    prefs: Prefs,
    remoteConfig: RemoteConfig,
    private val userManager: UserManager,
) : BaseService<PersonalizationWsApi>({ baseUrl(prefs, remoteConfig) }, prefs, remoteConfig) {

    override fun addInterceptors(builder: OkHttpClient.Builder) {
        // Placed on the OkHttp builder this service configures, so topic-tag requests pass through
        // an interceptor built with the injected authentication manager.
        builder.addInterceptor(AuthenticationInterceptor(authenticationManager))
    }

    suspend fun getTopicTagIds(): List<Uuid> {
        val wsApi = connect(PersonalizationWsApi::class.java)
        val response = executeRequest { wsApi.getTopicTags() }
        // A null result from executeRequest or a null data field both yield an empty list, so
        // callers see no difference between no tags and an empty reply.
        return response?.data.orEmpty()
    }

    suspend fun putTopicTagIds(list: List<Uuid>): List<Uuid> {
        val wsApi = connect(PersonalizationWsApi::class.java)
        val response = executeRequest { wsApi.putTopicTags(list) }
        // Returns the ids in the server's reply, not the list that was sent.
        return response?.data.orEmpty()
    }

    override suspend fun testConnectivity(): ServiceStatusItem {
        return try {
            val wsApi = connect(PersonalizationWsApi::class.java)
            val response = wsApi.getTopicTags()
            // Called without executeRequest, so the raw response line is recorded whatever its
            // status code.
            ServiceStatusItem(this::class.java.simpleName, response.raw().toString())
        } catch (e: Exception) {
            // Any exception from connect or the request becomes a status item carrying its message
            // after preferEmpty.
            ServiceStatusItem(this::class.java.simpleName, e.message.preferEmpty())
        }
    }

    companion object {
        /**
         * Lives in the companion because the superclass constructor lambda cannot reach instance
         * members.
         */
        internal fun baseUrl(prefs: Prefs, remoteConfig: RemoteConfig): String =
            endpoint(prefs).url(remoteConfig)

        // The Discover lane chosen in prefs selects the endpoint; any other lane uses stage.
        private fun endpoint(prefs: Prefs): PersonalizationEndpoint =
            when (prefs.discoverLane) {
                "production" -> PersonalizationEndpoint.PROD
                "integration" -> PersonalizationEndpoint.INT
                else -> PersonalizationEndpoint.STAGE
            }
    }
}
