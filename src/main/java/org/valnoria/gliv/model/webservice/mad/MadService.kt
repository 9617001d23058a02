/*
 * Builds the client for one card web service and exposes suspend calls for cards, favorites,
 * announcements, product updates and tags. The constructor hands BaseService lambdas that read
 * device preferences and remote config, so the base URL, developer mode and HTTP log level come
 * from stored settings. Each call gets an API proxy from connect and sends the device's
 * three-letter language code, with "nob" rewritten to "nor". Callers see failures in different
 * ways depending on the method: as a DtoCards or DtoFavorites carrying the exception text, as
 * false, as null, or as a thrown exception.
 */
package org.valnoria.gliv.model.webservice.mad

import co.touchlab.kermit.Logger
import java.util.Locale
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.datetime.Instant
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.valnoria.gliv.inject.IoDispatcher
import org.valnoria.gliv.model.config.RemoteConfig
import org.valnoria.gliv.model.data.DtoFavorites
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.model.repository.DevicePrefsRepo
import org.valnoria.gliv.model.webservice.BaseService
import org.valnoria.gliv.model.webservice.content.identityInterceptor
import org.valnoria.ldsaccount.interceptor.AuthenticationInterceptor
import org.valnoria.ldsaccount.okta.AuthenticationManager

/**
 * The baseUrl lambda uses runBlocking, so the thread that calls it waits until the lane preference
 * and remote-config URL are resolved.
 */
@Singleton
class MadService @Inject constructor(
    private val authenticationManager: AuthenticationManager,
    @IoDispatcher ioDispatcher: CoroutineDispatcher,
    repo: DevicePrefsRepo,
    remoteConfig: RemoteConfig,
) : BaseService<MadWsApi>(
    ioDispatcher = ioDispatcher,
    baseUrl = { runBlocking { repo.baseUrl(remoteConfig) } },
    isDeveloperMode = { repo.developerModeFlow.first() },
    httpLogLevel = {
        repo.httpLogLevelFlow.first()?.let {
            // The stored string must match an enum name exactly: "BODY" gives Level.BODY, while
            // "body" or any unknown text throws IllegalArgumentException and becomes null. A
            // missing preference also ends at NONE.
            try {
                HttpLoggingInterceptor.Level.valueOf(it)
            } catch (ex: IllegalArgumentException) {
                null
            }
        } ?: HttpLoggingInterceptor.Level.NONE
    },
    serviceTimeoutSeconds = remoteConfig.getLong("serviceTimeoutSeconds"),
) {
    // OkHttp runs application interceptors in the order they are added, so the authentication
    // interceptor comes before the identity one.
    override fun addInterceptors(builder: OkHttpClient.Builder) {
        builder.addInterceptor(AuthenticationInterceptor(authenticationManager))
        builder.identityInterceptor()
    }

    companion object {
        /**
         * Maps the chosen lane to a remote-config key, so URLs can change without touching this
         * code.
         */
        private suspend fun DevicePrefsRepo.baseUrl(remoteConfig: RemoteConfig): String =
            when (endpoint()) {
                MadEndpoint.PROD -> remoteConfig.getUrl("madUrlProd")
                MadEndpoint.STAGE -> remoteConfig.getUrl("madUrlStage")
            }

        /**
         * Only the exact value "production" selects PROD; any other lane value, including a
         * misspelled one, falls through to STAGE.
         */
        suspend fun DevicePrefsRepo.endpoint(): MadEndpoint = if (backendLaneFlow.first() == "production") MadEndpoint.PROD else MadEndpoint.STAGE
    }

    // Any exception is caught and turned into a DtoCards carrying ex.toString(). A null result
    // from executeRequest becomes the fixed "Error getting cards" message, so callers check the
    // exception field rather than catching errors.
    suspend fun getActivityIdeaCards(
        seed: Int,
        offset: Int,
        limit: Int,
    ) = try {
        val api = connect(MadWsApi::class.java)
        executeRequest(true) {
            api.getActivityIdeas(
                lang = Locale.getDefault().isO3Language.let { if(it == "nob") "nor" else it }, // nob is sent as nor
                seed = seed,
                offset = offset,
                limit = limit,
            )
        } ?: DtoCards(exception = "Error getting cards")
    } catch (ex: Exception) {
        (DtoCards(exception = ex.toString()))
    }

    // The ids are sent as one comma-joined string, so ["a", "b"] becomes "a,b" and an empty list
    // sends "".
    suspend fun getCardsByIds(
        cardIds: List<String>,
    ) = try {
        val api = connect(MadWsApi::class.java)
        executeRequest(true) {
            api.getCardsByIDs(
                lang = Locale.getDefault().isO3Language.let { if(it == "nob") "nor" else it }, // nob is sent as nor
                cardIds = cardIds.joinToString(","),
            )
        } ?: DtoCards(exception = "Error getting cards")
    } catch (ex: Exception) {
        (DtoCards(exception = ex.toString()))
    }

    // The filter strings are passed through as they are, under different parameter names:
    // emphasisFilters goes as areasOfFocus, typeFilters as cardFilterTypes and feedPrefIds as
    // personalTagIds. isPreview is always false here.
    suspend fun getFilteredCards(
        offset: Int,
        limit: Int,
        searchText: String? = null,
        feedPrefIds: String? = null,
        typeFilters: String? = null,
        emphasisFilters: String? = null,
        excludeInjected: Boolean = false,
    ) = try {
        val api = connect(MadWsApi::class.java)
        executeRequest(true) {
            api.getCards(
                lang = Locale.getDefault().isO3Language.let { if(it == "nob") "nor" else it }, // nob is sent as nor
                offset = offset,
                limit = limit,
                searchText = searchText,
                areasOfFocus = emphasisFilters,
                cardFilterTypes = typeFilters,
                personalTagIds = feedPrefIds,
                excludeInjected = excludeInjected,
                isPreview = false,
            )
        } ?: DtoCards(exception = "Error getting cards")
    } catch (ex: Exception) {
        (DtoCards(exception = ex.toString()))
    }

    // Works like getActivityIdeaCards, including the error handling, but requests goal ideas with
    // the same seed and paging values.
    suspend fun getGoalIdeaCards(
        seed: Int,
        offset: Int,
        limit: Int,
    ) = try {
        val api = connect(MadWsApi::class.java)
        executeRequest(true) {
            api.getGoalIdeas(
                lang = Locale.getDefault().isO3Language.let { if(it == "nob") "nor" else it }, // nob is sent as nor
                seed = seed,
                offset = offset,
                limit = limit,
            )
        } ?: DtoCards(exception = "Error getting cards")
    } catch (ex: Exception) {
        (DtoCards(exception = ex.toString()))
    }

    // The single id is wrapped in a one-item list. The result is true when process returns without
    // throwing. connect runs outside the try, so an exception from it reaches the caller instead
    // of becoming false.
    suspend fun addFavorite(id: String) = withContext(ioDispatcher) {
        val mad = connect(MadWsApi::class.java)

        try {
            val response = mad.addFavorites(DtoFavorites(listOf(id)))
            process(response, "addFavorite")

            true
        } catch (ex: Exception) {
            Logger.e(ex) { "addFavorite failed" }
            false
        }
    }

    // Follows the same pattern as addFavorite: true when process returns normally, false with a
    // log entry when the request throws.
    suspend fun deleteFavoriteById(id: String) = withContext(ioDispatcher) {
        val mad = connect(MadWsApi::class.java)

        try {
            val response = mad.deleteFavorites(id)
            process(response, "deleteFavoriteById")

            true
        } catch (ex: Exception) {
            Logger.e(ex) { "deleteFavoriteById failed" }
            false
        }
    }

    // Has no try, so network or parsing exceptions reach the caller. A null lastSeenId or
    // lastTimestamp is sent as null; otherwise the id is wrapped in Uuid and the time is sent as
    // epoch milliseconds.
    suspend fun announcementsResponse(
        lastSeenId: String?,
        lastTimestamp: Instant?,
    ) = withContext(ioDispatcher) {
        connect(MadWsApi::class.java)
            .getAnnouncements(
                lang = Locale.getDefault().isO3Language.let { if(it == "nob") "nor" else it }, // nob is sent as nor
                lastSeenId = lastSeenId?.let { Uuid(it) },
                lastSeenTimestamp = lastTimestamp?.toEpochMilliseconds(),
            )
    }

    // Unlike the card methods, a null result here becomes an empty DtoFavorites with no exception
    // text. Only a thrown exception fills in the exception field.
    suspend fun getAllFavorites() = withContext(ioDispatcher) {
        try {
            val mad = connect(MadWsApi::class.java)

            executeRequest(true) {
                mad.getAllFavorites()
            } ?: DtoFavorites()
        } catch (ex: Exception) {
            DtoFavorites(exception = ex.toString())
        }
    }

    // This method has no withContext and no try. The id decides the request: a value starting with
    // "http", which also covers "https", is sent as a URL with "/inspiration/" replaced, so
    // ".../inspiration/x" becomes ".../youth/childrenandyouth/discover/x". Any other value is sent
    // as a card id.
    suspend fun getArticle(id: String) = connect(MadWsApi::class.java).let { madApi ->
        executeRequest(true) {
            if (id.startsWith("http")) {
                madApi.getCardByUrl(
                    lang = Locale.getDefault().isO3Language.let { if (it == "nob") "nor" else it }, // nob is sent as nor
                    url = id.replace("/inspiration/", "/youth/childrenandyouth/discover/"),
                    isPreview = false
                )
            } else {
                madApi.getCardById(
                    lang = Locale.getDefault().isO3Language.let { if (it == "nob") "nor" else it }, // nob is sent as nor
                    cardId = id,
                    isPreview = false
                )
            }
        }
    }

    // lastSeenId is always null here, so only the timestamp limits which product updates come
    // back. Exceptions reach the caller.
    suspend fun productUpdatesResponse(
        lastTimestamp: Instant?,
    ) = withContext(ioDispatcher) {
        connect(MadWsApi::class.java)
            .getProducts(
                lang = Locale.getDefault().isO3Language.let { if(it == "nob") "nor" else it }, // nob is sent as nor
                lastSeenId = null,
                lastSeenTimestamp = lastTimestamp?.toEpochMilliseconds(),
            )
    }

    // Asks for one page at offset 0 with limit 1000. It returns the data field, or null when
    // process gives null or the call throws.
    suspend fun tagsAllGet() = withContext(ioDispatcher) {
        val mad = connect(MadWsApi::class.java)

        try {
            val response = mad.tagsAllGet(
                lang = Locale.getDefault().isO3Language.let { if(it == "nob") "nor" else it }, // nob is sent as nor
                offset = 0,
                limit = 1000,
            )
            process<DtoTags>(response, "tagsAllGet")?.data
        } catch (ex: Exception) {
            Logger.e(ex) { "tagsAllGet failed" }
            null
        }
    }

    // Sends no language or paging. Failures are logged and give null.
    suspend fun tagsPersonalGet() = withContext(ioDispatcher) {
        val mad = connect(MadWsApi::class.java)

        try {
            val response = mad.tagsPersonalGet()
            process<DtoPersonalTags>(response, "tagsPersonalGet")?.data
        } catch (ex: Exception) {
            Logger.e(ex) { "tagsPersonalGet failed" }
            null
        }
    }

    // The whole list of tag ids is sent in one request. The result is true unless the request or
    // process throws.
    suspend fun tagsPersonalPut(tagIds: List<Uuid>) = withContext(ioDispatcher) {
        val mad = connect(MadWsApi::class.java)

        try {
            val response = mad.tagsPersonalPut(
                tagIds = tagIds,
            )
            process(response, "tagsPersonalPut")

            true
        } catch (ex: Exception) {
            Logger.e(ex) { "tagsPersonalPut failed" }
            false
        }
    }

    // Uses the same fixed paging and null-on-failure handling as tagsAllGet, but for suggested
    // tags.
    suspend fun tagsSuggestedGet() = withContext(ioDispatcher) {
        val mad = connect(MadWsApi::class.java)

        try {
            val response = mad.tagsSuggestedGet(
                lang = Locale.getDefault().isO3Language.let { if(it == "nob") "nor" else it }, // nob is sent as nor
                offset = 0,
                limit = 1000,
            )
            process<DtoTags>(response, "tagsSuggestedGet")?.data
        } catch (ex: Exception) {
            Logger.e(ex) { "tagsSuggestedGet failed" }
            null
        }
    }
}
