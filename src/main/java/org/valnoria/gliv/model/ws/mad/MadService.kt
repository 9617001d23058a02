/*
 * Wraps the MadWsApi web API in suspend functions that fetch announcements, notifications, product
 * updates, paged cards and single articles, each tagged with the first language from LanguageUtil.
 * The base URL comes from the backend lane preference. Every HTTP client gets the authentication
 * and identity interceptors. Most calls go through BaseService.executeRequest, whose nullable
 * result is either passed on or replaced with a default, while the *Response variants return the
 * raw API result.
 */
package org.valnoria.gliv.model.ws.mad

import java.time.Instant
import javax.inject.Inject
import javax.inject.Singleton
import okhttp3.OkHttpClient
import org.valnoria.gliv.model.config.RemoteConfig
import org.valnoria.gliv.model.data.ServiceStatusItem
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.model.pref.Prefs
import org.valnoria.gliv.model.repo.card.CardsRequest
import org.valnoria.gliv.model.repo.card.DtoCards
import org.valnoria.gliv.model.repo.card.DtoSwim
import org.valnoria.gliv.model.ws.BaseService
import org.valnoria.gliv.model.ws.content.identityInterceptor
import org.valnoria.gliv.ui.util.LanguageUtil
import org.valnoria.ldsaccount.interceptor.AuthenticationInterceptor
import org.valnoria.ldsaccount.okta.AuthenticationManager

@Singleton
class MadService @Inject constructor(
    private val authenticationManager: AuthenticationManager,
    prefs: Prefs,
    remoteConfig: RemoteConfig,
) : BaseService<MadWsApi>(
    { baseUrl(prefs, remoteConfig) },
    prefs,
    remoteConfig,
) {

    private var matWsApi: MadWsApi? = null

    private fun getConnectedService(): MadWsApi = matWsApi ?: connect(MadWsApi::class.java)

    // The authentication interceptor is registered before the identity interceptor, so OkHttp runs
    // it first on each request.
    override fun addInterceptors(builder: OkHttpClient.Builder) {
        builder.addInterceptor(AuthenticationInterceptor(authenticationManager))
        builder.identityInterceptor()
    }

    // A null result from executeRequest becomes an empty list, so callers cannot tell a failed
    // request from having no announcements.
    suspend fun announcements(lastSeenId: Uuid?, lastTimestamp: Instant?): List<DtoUpdate> =
        executeRequest {
            announcementsResponse(lastSeenId, lastTimestamp)
        }.orEmpty()

    // The optional instant is sent as epoch milliseconds, or as null when absent.
    suspend fun announcementsResponse(uuid: Uuid?, svrTimeSinceInstant: Instant?) =
        getConnectedService().getAnnouncements(
            LanguageUtil.firstLanguage,
            uuid,
            svrTimeSinceInstant?.toEpochMilli(),
        )

    // Unlike announcements, a failed or empty request is returned here as null.
    suspend fun allNotifications(): List<DtoUpdate>? =
        executeRequest {
            getConnectedService().getAllNotifications(LanguageUtil.firstLanguage)
        }


    suspend fun productUpdates(lastTimestamp: Instant?): List<DtoUpdate>? =
        executeRequest {
            getConnectedService().getProducts(
                LanguageUtil.firstLanguage,
                notificationId = null,
                lastTimestamp?.toEpochMilli(),
            )
        }

    suspend fun productUpdatesResponse(svrTimeSinceInstant: Instant?) = getConnectedService().getProducts(
        LanguageUtil.firstLanguage,
        notificationId = null,
        svrTimeSinceInstant?.toEpochMilli(),
    )


    // A non-blank search text ignores every filter and leaves showInjected false. Otherwise empty
    // lists become null, and a filter list that selects everything is dropped. For example, six
    // type filters or four emphasis filters are sent as null, while ["a","b"] is sent as "a,b".
    suspend fun getCards(offset: Int, limit: Int, request: CardsRequest): DtoCards {
        val searchText = request.searchText
        return if (searchText.isNullOrBlank()) {
            getFilteredCards(
                offset,
                limit,
                feedPrefIds = request.feedPrefIds?.takeIf { it.isNotEmpty() }?.joinToString(","),
                typeFilters = request.typeFilters?.takeIf { it.isNotEmpty() && it.size < FILTER_TYPE_COUNT }?.joinToString(","),
                emphasisFilters = request.emphasisFilters?.takeIf { it.isNotEmpty() && it.size != FILTER_EMPHASIS_COUNT }?.joinToString(","),
                showInjected = true,
            )
        } else {
            getFilteredCards(
                offset, limit,
                searchText = searchText,
            )
        }
    }

    // Never throws for ordinary exceptions. A null from executeRequest and any caught Exception
    // both yield DtoCards with a null first argument and an error text. isPreview defaults to the
    // preference value read at call time.
    internal suspend fun getFilteredCards(
        offset: Int,
        limit: Int,
        searchText: String? = null,
        feedPrefIds: String? = null,
        typeFilters: String? = null,
        emphasisFilters: String? = null,
        showInjected: Boolean = false,
        isPreview: Boolean = prefs.previewEnable,
    ): DtoCards {
        return try {
            val service: MadWsApi = connect(MadWsApi::class.java)
            // noCache is set so that paging and filtering see current results.
            executeRequest(noCache = true) {
                service.getCards(
                    LanguageUtil.firstLanguage,
                    offset,
                    limit,
                    searchText,
                    emphasisFilters,
                    typeFilters,
                    feedPrefIds,
                    showInjected,
                    isPreview,
                )
            }
                ?: DtoCards(null, "Error getting cards")
        } catch (e: Exception) {
            return DtoCards(null, e.toString())
        }
    }

    // The id is passed through unchanged, even when it is null.
    suspend fun getArticle(id: String?, isPreview: Boolean = prefs.previewEnable): DtoSwim? =
        connect(MadWsApi::class.java).let { service ->
            executeRequest {
                service.getCard(id, isPreview, LanguageUtil.firstLanguage)
            }
        }

    // Always reports "not implemented" rather than probing the service.
    override suspend fun testConnectivity(): ServiceStatusItem = ServiceStatusItem(javaClass.simpleName, "not implemented")

    companion object {
        internal fun baseUrl(prefs: Prefs, remoteConfig: RemoteConfig): String {
            return endpoint(prefs).url(remoteConfig)
        }

        // Only the exact lane "production" selects PROD. Any other value, including null, selects
        // STAGE.
        private fun endpoint(prefs: Prefs): MadEndpoint =
            when (prefs.backendLane) {
                "production" -> MadEndpoint.PROD
                else -> MadEndpoint.STAGE
            }

        // These counts are compared with the filter list sizes in getCards to detect an
        // all-selected filter.
        private const val FILTER_EMPHASIS_COUNT = 4
        private const val FILTER_TYPE_COUNT = 6
    }
}
