/*
 * Fetches content tags from the content web service and checks whether the service can be reached.
 * The Retrofit client comes from BaseService. It gets its base URL from the device's backend lane,
 * developer mode and HTTP log level from device prefs, and its timeout from remote config. Every
 * request goes through the authentication interceptor and then the identity-encoding interceptor.
 */
package org.valnoria.gliv.model.webservice.content

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import kotlinx.coroutines.flow.first
import org.valnoria.gliv.model.config.RemoteConfig
import org.valnoria.gliv.model.repository.DevicePrefsRepo
import org.valnoria.gliv.model.data.ServiceStatusItem
import org.valnoria.gliv.model.data.TagItem
import org.valnoria.gliv.model.data.getUuid
import org.valnoria.gliv.model.db.user.tag.FeedPref
import org.valnoria.gliv.model.webservice.BaseService
import org.valnoria.gliv.ui.util.LanguageUtil
import org.valnoria.gliv.util.ext.preferEmpty
import org.valnoria.ldsaccount.interceptor.AuthenticationInterceptor
import org.valnoria.ldsaccount.okta.AuthenticationManager

@Singleton
class ContentService @Inject constructor(
    private val authenticationManager: AuthenticationManager,
    private val prefs: DevicePrefsRepo,
    remoteConfig: RemoteConfig,
) : BaseService<ContentWsApi>(
    ioDispatcher = Dispatchers.IO,
    baseUrl = { baseUrl(prefs, remoteConfig) },
    isDeveloperMode = { prefs.developerModeFlow.first() },
    httpLogLevel = { prefs.httpLogLevelFlow.first()?.let { runCatching { HttpLoggingInterceptor.Level.valueOf(it) }.getOrNull() } ?: HttpLoggingInterceptor.Level.NONE },
    serviceTimeoutSeconds = remoteConfig.getLong("serviceTimeoutSeconds"),
) {

    override fun addInterceptors(builder: OkHttpClient.Builder) {
        builder.addInterceptor(AuthenticationInterceptor(authenticationManager))
        builder.identityInterceptor()
    }

    enum class TagGroup {
        ALL,
        SUGGESTED
    }

    // The group picks a named server query, and the request asks for up to RECORD_LIMIT tags in
    // the first app language. A null result from executeRequest, or a response without data, gives
    // an empty list.
    suspend fun retrieveTags(group: TagGroup): List<TagItem> {
      val tagGroupName =
        when (group) {
          TagGroup.ALL -> ContentService.GET_ALL_TAGS
          TagGroup.SUGGESTED -> ContentService.SUGGESTED_TAGS
        }

      val service = connect(ContentWsApi::class.java)
      val suggestedTagsResponse = executeRequest { service.getAllTags(LanguageUtil.getFirstLanguage(), RECORD_LIMIT, tagGroupName, null) }

      // Tags missing a root id or label are skipped
      val tagList =
        suggestedTagsResponse?.data?.mapNotNull { tag ->
          val rootid = tag.rootId
          val name = tag.label
          if (rootid != null && name != null) {
            // Tags built here always start unstarred, and the root id goes through getUuid to
            // become the preference's tag id.
            TagItem(FeedPref(tagId = rootid.getUuid(), name = name, isStarred = false))
          } else {
            null
          }
        }.orEmpty()

      return tagList
  }

  // Calls the API directly, with a limit of 1 and the suggested-tags query. The service's class
  // name is paired with the raw response description, or with the exception message when the call
  // throws.
  suspend fun testConnectivity(): ServiceStatusItem =
    try {
      val service = connect(ContentWsApi::class.java)
      val response = service.getAllTags(LanguageUtil.getFirstLanguage(), 1, SUGGESTED_TAGS)
      ServiceStatusItem(this::class.java.simpleName, response.raw().toString())
    } catch (e: Exception) {
      ServiceStatusItem(this::class.java.simpleName, e.message.preferEmpty())
    }

  companion object {
    const val GET_ALL_TAGS: String = "BSP:GET_ALL_TAGS"
    const val SUGGESTED_TAGS: String = "BSP:SUGGESTED_TAGS"
    const val GET_GOSPEL_LIVING_CARDS: String = "BSP:GET_GOSPEL_LIVING_CARDS"
    const val GET_GOSPEL_LIVING_CARD_BY_ID: String = "BSP:GET_GOSPEL_LIVING_CARDABLE_BY_ID"
    /**
     * Used as the limit for every tag retrieval.
     */
    const val RECORD_LIMIT: Int = 1_000
    private const val FILTER_TYPE_COUNT: Int = 6
    private const val FILTER_EMPHASIS_COUNT = 4

    private suspend fun baseUrl(prefs: DevicePrefsRepo, remoteConfig: RemoteConfig): String =
      endpoint(prefs)
        .url(remoteConfig)

    /**
     * Any lane other than "production" or "integration", including a missing one, selects STAGE.
     */
    private suspend fun endpoint(prefs: DevicePrefsRepo): ContentEndpoint =
      when (prefs.backendLaneFlow.first()) {
        "production" -> ContentEndpoint.PROD
        "integration" -> ContentEndpoint.INT
        else -> ContentEndpoint.STAGE
      }
  }
}
