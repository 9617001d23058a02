/*
 * Fetches tags, feed cards and single-card swim content from a remote content service, using the
 * base URL chosen by the discoverLane preference. Every call goes through connect and
 * executeRequest from BaseService and sends a query id plus, for cards and swim content, a JSON
 * string encoded from one of the nested serializable variable classes. Card pages are written to a
 * cache file and then parsed from that file, so a failed request still returns the last page saved
 * under the same key.
 */
package org.valnoria.gliv.model.ws.content

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.serialization.Serializable
import kotlinx.serialization.encodeToString
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import org.valnoria.gliv.model.config.RemoteConfig
import org.valnoria.gliv.model.data.ServiceStatusItem
import org.valnoria.gliv.model.data.TagItem
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.model.data.getUuid
import org.valnoria.gliv.model.data.ext.preferEmpty
import org.valnoria.gliv.model.db.tag.FeedPref
import org.valnoria.gliv.model.pref.Prefs
import org.valnoria.gliv.model.repo.card.DtoCard
import org.valnoria.gliv.model.repo.card.DtoCards
import org.valnoria.gliv.model.repo.card.DtoSwim
import org.valnoria.gliv.model.ws.BaseService
import org.valnoria.gliv.ui.util.LanguageUtil
import org.valnoria.ldsaccount.interceptor.AuthenticationInterceptor
import org.valnoria.ldsaccount.okta.AuthenticationManager
import org.valnoria.mobile.network.ext.saveBodyToFile
import timber.log.Timber

@Singleton
class ContentService @Inject constructor(
    @ApplicationContext private val context: Context,
    private val authenticationManager: AuthenticationManager,
    prefs: Prefs,
    remoteConfig: RemoteConfig,
) : BaseService<ContentWsApi>(
    { baseUrl(prefs, remoteConfig) },
    prefs,
    remoteConfig,
) {

    // retrieveCards passes null for any filter it drops and never sets showInjected, so the
    // default of true is used.
    @Serializable
    data class RetrieveCardsVariables(
        val personalTagIds: List<Uuid>?,
        val cardFilterTypes: List<String>?,
        val areaOfFocus: List<String>?,
        val isPreview: Boolean,
        val showInjected: Boolean = true,
    )

    @Serializable
    data class SearchCardsVariables(
        val searchText: String,
    )

    @Serializable
    data class RetrieveSwimContentVariables(
        val id: String,
        val isPreview: Boolean,
    )

    // The BSP constants are query ids passed as qid; TagGroup and the card methods choose among
    // them.
    companion object {
        const val GET_ALL_TAGS = "BSP:GET_ALL_TAGS"

        const val SUGGESTED_TAGS = "BSP:SUGGESTED_TAGS"

        /** Max records per tag list call. */
        const val RECORD_LIMIT = 1_000

        const val GET_GOSPEL_LIVING_CARD_BY_ID = "BSP:GET_GOSPEL_LIVING_CARDABLE_BY_ID"
        const val GET_GOSPEL_LIVING_CARDS = "BSP:GET_GOSPEL_LIVING_CARDS"

        private const val FILTER_TYPE_COUNT = 6
        private const val FILTER_EMPHASIS_COUNT = 4

        /**
         * The lambda given to BaseService calls this, so the URL follows the current discoverLane
         * value whenever it is evaluated.
         */
        internal fun baseUrl(prefs: Prefs, remoteConfig: RemoteConfig) = endpoint(prefs).url(remoteConfig)

        /**
         * Any lane other than "integration" or "production", including an unknown or null value,
         * falls back to STAGE.
         */
        private fun endpoint(prefs: Prefs) = when (prefs.discoverLane) {
            "integration" -> ContentEndpoint.INT
            "production" -> ContentEndpoint.PROD
            else -> ContentEndpoint.STAGE
        }
    }

    override fun addInterceptors(builder: OkHttpClient.Builder) {
        // The authentication interceptor is added before the identity interceptor, so it runs
        // first on each request.
        builder.addInterceptor(AuthenticationInterceptor(authenticationManager))
        builder.identityInterceptor()
    }

    suspend fun retrieveTags(group: TagGroup): List<TagItem> {
        val qid = when (group) {
            TagGroup.ALL -> GET_ALL_TAGS
            TagGroup.SUGGESTED -> SUGGESTED_TAGS
        }
        // A null response from executeRequest makes the method return an empty list.
        val contentApi = connect<ContentWsApi>()
        val tagsResponse = executeRequest {
            contentApi.getAllTags(language = LanguageUtil.firstLanguage, size = RECORD_LIMIT, qid = qid)
        }
        return tagsResponse?.data?.mapNotNull { dtoTag ->
            val rootId = dtoTag.rootId
            val label = dtoTag.label
            // Tags without a rootId or a label are skipped instead of failing the whole list.
            if (rootId != null && label != null) {
                TagItem(
                    FeedPref(
                        getUuid(rootId),
                        label,
                        0,
                    )
                )
            } else {
                null
            }
        }.orEmpty()
    }

    override suspend fun testConnectivity(): ServiceStatusItem {
        return try {
            // Requests a single suggested tag as a cheap probe of the service.
            val response = connect<ContentWsApi>().getAllTags(
                language = LanguageUtil.firstLanguage,
                size = 1,
                qid = SUGGESTED_TAGS,
            )
            // Success reports the raw response description; any exception is turned into a status
            // carrying its message instead of being thrown.
            ServiceStatusItem(javaClass.simpleName, response.raw().toString())
        } catch (e: Exception) {
            ServiceStatusItem(javaClass.simpleName, e.message.preferEmpty())
        }
    }

    suspend fun retrieveCards(
        offset: Int,
        limit: Int,
        feedPrefIds: List<Uuid>?,
        typeFilters: List<String>?,
        emphasisFilters: List<String>?,
        searchText: String?,
    ): DtoCards {

        // A non-blank search text replaces all filters: only the search text is sent and the feed,
        // type and emphasis filters are ignored.
        val variables = if (searchText.isNullOrBlank()) {
            val filteredFeedPrefIds = feedPrefIds.takeIf { !it.isNullOrEmpty() }
            // A type list with FILTER_TYPE_COUNT or more entries counts as no filter, so selecting
            // all 6 types sends null.
            val filteredTypeFilters =
                typeFilters.takeIf { !it.isNullOrEmpty() && it.size < FILTER_TYPE_COUNT }
            // Exactly FILTER_EMPHASIS_COUNT entries counts as no filter: 4 emphases send null,
            // while 2 are sent as given.
            val filteredEmphasisFilters =
                emphasisFilters.takeIf { !it.isNullOrEmpty() && it.size != FILTER_EMPHASIS_COUNT }

            json.encodeToString(
                RetrieveCardsVariables(
                    filteredFeedPrefIds,
                    filteredTypeFilters,
                    filteredEmphasisFilters,
                    prefs.previewEnable
                )
            )
        } else {
            json.encodeToString(
                SearchCardsVariables(searchText)
            )
        }

        return retrieveFilteredCards(offset = offset, limit = limit, variables = variables)
    }

    private suspend fun retrieveFilteredCards(
        queryName: String = GET_GOSPEL_LIVING_CARDS,
        offset: Int,
        limit: Int,
        variables: String,
    ): DtoCards {
        // The cache file is keyed by offset, limit, query name and variables, so a search, a
        // filter change and an unfiltered feed each keep their own cached page.
        val cardsFile = File(context.cacheDir, "discover-$offset-$limit-${(queryName + variables).hashCode()}.json")
        Timber.d("cache: $cardsFile")

        // The body is declared outside the try so the finally block can close it even when saving
        // to the file throws.
        var body: ResponseBody? = null
        try {
            val cardApi = connect<ContentWsApi>()
            val response = executeRequest(true) {
                cardApi.getCardsPage(LanguageUtil.firstLanguage, limit, queryName, offset, variables)
            }
            body = response
            // A null response leaves any earlier file for this key untouched, which is what the
            // fallback below reads.
            response?.saveBodyToFile(cardsFile)
        } catch (e: Exception) {
            Timber.e(e, "Error getting cards")
        } finally {
            body?.close()
        }

        // Falls back to the last cached page when the request failed
        val cards = try {
            // If no file has been saved yet, readText throws and the catch yields an empty list.
            json.decodeFromString(
                ContentResponse.serializer(DtoCard.serializer()),
                cardsFile.readText()
            ).data
        } catch (e: Exception) {
            Timber.e(e, "Error parsing cards")
            null
        } ?: emptyList()

        return DtoCards(cards)
    }

    suspend fun retrieveSwimContent(id: String): DtoSwim? {
        // The preview preference is sent with the id, as for the unfiltered card feed.
        val variables = RetrieveSwimContentVariables(id, prefs.previewEnable)
        val cardApi = connect<ContentWsApi>()
        val response = executeRequest {
            cardApi.getSwimContent(
                language = LanguageUtil.firstLanguage,
                qid = GET_GOSPEL_LIVING_CARD_BY_ID,
                variables = json.encodeToString(variables),
            )
        }

        // Returns null when the request fails or the data list is empty; any extra items are
        // ignored.
        return response?.data?.firstOrNull()
    }

    // Selects which query id retrieveTags sends.
    enum class TagGroup {
        ALL,
        SUGGESTED,
    }
}
