/*
 * Builds the discover and favorites pagers and the request that filters discover cards. It also
 * sends single-card, favorite and idea calls to madService or the local card table. Both pager
 * flows collect the same refreshFlow, so each refresh() call emits a new Pager on every active
 * collector. refresh(true) first removes the last-update entry for searchFilter, which the most
 * recently built pager has set. The ideas flows and the ActivityIdeaSource factory share
 * ideasSeed, which is reset whenever a session is created.
 */
package org.valnoria.gliv.model.repository.card

import co.touchlab.kermit.Logger
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.random.Random
import kotlinx.coroutines.CoroutineScope
import androidx.paging.Pager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import org.valnoria.gliv.analytics.Analytics
import org.valnoria.gliv.inject.AppScope
import org.valnoria.gliv.model.api.CardApi
import org.valnoria.gliv.model.config.RemoteConfig
import org.valnoria.gliv.model.data.CardType
import org.valnoria.gliv.model.data.CardType.ACTIVITY
import org.valnoria.gliv.model.data.CardType.ARTICLE
import org.valnoria.gliv.model.data.CardType.AUDIO
import org.valnoria.gliv.model.data.CardType.FSY_CONFERENCE
import org.valnoria.gliv.model.data.CardType.GOAL
import org.valnoria.gliv.model.data.CardType.IMAGE
import org.valnoria.gliv.model.data.CardType.TEMPLE_READINESS
import org.valnoria.gliv.model.data.CardType.VIDEO
import org.valnoria.gliv.model.data.Content
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.model.data.Emphasis
import org.valnoria.gliv.model.data.Emphasis.INTELLECTUAL
import org.valnoria.gliv.model.data.Emphasis.PHYSICAL
import org.valnoria.gliv.model.data.Emphasis.SOCIAL
import org.valnoria.gliv.model.data.Emphasis.SPIRITUAL
import org.valnoria.gliv.model.datastore.SessionPrefs
import org.valnoria.gliv.model.db.user.UserDatabaseWrapper
import org.valnoria.gliv.model.repository.FeedPrefRepo
import org.valnoria.gliv.model.repository.UserPrefsRepo
import org.valnoria.gliv.model.webservice.mad.DtoCard
import org.valnoria.gliv.model.webservice.mad.MadService
import org.valnoria.gliv.ui.widget.EmptyState.NOT_EMPTY
import org.valnoria.gliv.util.ext.stateInEagerly
import org.valnoria.mobile.flow.RefreshFlow

@Singleton
class CardRepo @Inject constructor(
    val analytics: Analytics,
    @AppScope val appScope: CoroutineScope,
    val dbManager: UserDatabaseWrapper,
    val feedPrefApi: FeedPrefRepo,
    val madService: MadService,
    val remoteConfig: RemoteConfig,
    sessionPrefs: SessionPrefs,
    val userPrefs: UserPrefsRepo,
) : CardApi {

    /**
     * Holds the discover filter text, or null after a favorites pager is built; in that case
     * refresh(true) has no entry to remove.
     */
    var searchFilter: String? = null
    /**
     * requestFeedPrefs reads the current value without suspending; while it is true, no feed pref
     * ids are sent.
     */
    val showAllContentFlow = userPrefs.showAllContentFlow.stateInEagerly(appScope, true)
    override val discoverEmptyStateFlow = MutableStateFlow(NOT_EMPTY)
    override val favoritesEmptyStateFlow = MutableStateFlow(NOT_EMPTY)
    val recentSearchesFlow = MutableStateFlow(emptyList<String>())
    val refreshFlow = RefreshFlow()
    override val refreshingFlow = MutableStateFlow(false)
    /**
     * Every idea request reuses this seed until the next session creation replaces it.
     */
    var ideasSeed = Random.nextInt()

    init {
        val sessionListener = SessionPrefs.SessionListener {
            // A new seed for the idea cards is picked whenever a session is created.
            ideasSeed = Random.nextInt()
        }
        sessionPrefs.sessionListeners.add(sessionListener)
        // The session may already exist, so run the listener once right away.
        sessionListener.onSessionCreate()
    }

    /**
     * With clearCache and a non-null filter, that filter's cardTableLastUpdate entry is removed
     * before the signal goes out; otherwise only the signal is sent.
     */
    fun refresh(clearCache: Boolean) {
        if (clearCache) {
            searchFilter?.let { dbManager.cardTableLastUpdate.remove(it) }
        }
        refreshFlow.refresh()
    }

    /** A new discover Pager for the type and search text each time the cards are refreshed. */
    override fun cardPagerFlow(type: CardType?, searchText: String): Flow<Pager<Int, Content>> =
        CardPagerFlow(refreshFlow, this, type, searchText)

    /** A new favorites Pager each time the cards are refreshed. */
    fun favoritesPagerFlow(): Flow<Pager<Int, Content>> = FavoritesPagerFlow(refreshFlow, this)

    // A non-blank search text searches by text only; otherwise filter by feed prefs, emphases and card type (all types when null).
    internal suspend fun requestGet(type: CardType?, searchFilterVal: String): CardsRequest? =
        if (searchFilterVal.isBlank()) {
            CardsRequest(
                uuids = requestFeedPrefs(),
                emphases = requestEmphases(),
                cardTypes = ArrayList<CardType>().apply {
                    // A null type asks for all eight listed types with excludeInjected false; a
                    // single type sets excludeInjected to true.
                    if (type == null) {
                        add(AUDIO)
                        add(ARTICLE)
                        add(IMAGE)
                        add(VIDEO)
                        add(ACTIVITY)
                        add(GOAL)
                        add(FSY_CONFERENCE)
                        add(TEMPLE_READINESS)
                    } else {
                        add(type)
                    }
                },
                excludeInjected = (type != null),
            )
        } else {
            // A search request carries only the text, so uuids, emphases and types keep
            // CardsRequest's defaults.
            CardsRequest(
                searchText = searchFilterVal,
            )
        }

    /**
     * Reads the first value of each show flow in a fixed order and adds the matching emphasis when
     * it is true. If all four are off, the list is empty.
     */
    suspend fun requestEmphases(): List<Emphasis> =
        ArrayList<Emphasis>().apply {
            if (userPrefs.showIntellectualFlow.first()) add(INTELLECTUAL)
            if (userPrefs.showPhysicalFlow.first()) add(PHYSICAL)
            if (userPrefs.showSocialFlow.first()) add(SOCIAL)
            if (userPrefs.showSpiritualFlow.first()) add(SPIRITUAL)
        }

    /**
     * Returns null either when all content is shown or when feedPrefsGet throws; in both cases the
     * request has null uuids.
     */
    suspend fun requestFeedPrefs(): List<Uuid>? {
        return if (showAllContentFlow.value) {
            null
        } else {
            try { feedPrefApi.feedPrefsGet() }
            catch (ex: Exception) {
                // The error is logged and swallowed so a failed pref lookup does not stop the feed
                // request.
                Logger.e(ex) { "Unable to get feed preference Ids" }
                null
            }
        }
    }

    suspend fun articleGet(articleId: String): Content? {
        return madService.getArticle(articleId)
    }

    /**
     * Checks the local card table first, then falls back to fetching an article with the same id;
     * the result can still be null.
     */
    suspend fun cardGet(id: String): Content? {
        return dbManager.database.cardDao().getCardById(id)
            ?: articleGet(id)
    }

    override suspend fun cardsGet(ids: List<String>) = madService.getCardsByIds(ids)

    override suspend fun favoritesGet() = madService.getAllFavorites()

    override suspend fun addFavorite(id: String): Boolean = madService.addFavorite(id)

    override suspend fun removeFavorite(id: String): Boolean = madService.deleteFavoriteById(id)

//<editor-fold desc="ActivityIdeas">
    class ActivityIdeasFlow(
        private val repo: CardRepo
    ) : Flow<List<DtoCard>> {

        // Each collection makes one request with the current ideasSeed and the fixed arguments 0
        // and 11, emits one list, and completes; collecting again requests again.
        override suspend fun collect(collector: FlowCollector<List<DtoCard>>) {
            val content = repo.madService.getActivityIdeaCards(repo.ideasSeed, 0, 11)
            collector.emit(content.cards)
        }
    }
//</editor-fold>

//<editor-fold desc="GoalIdeas">
    class GoalIdeasFlow(
        private val repo: CardRepo
    ) : Flow<List<DtoCard>> {

        /**
         * Works the same way as the activity ideas flow but asks for goal idea cards, with the
         * same seed and arguments.
         */
        override suspend fun collect(collector: FlowCollector<List<DtoCard>>) {
            val content = repo.madService.getGoalIdeaCards(repo.ideasSeed, 0, 11)
            collector.emit(content.cards)
        }
    }
//</editor-fold>
}
