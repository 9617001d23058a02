/*
 * Builds paged card feeds that read from a local card table, with a remote mediator given the same
 * request. Each feed is keyed by the string form of a request built from search text or from the
 * user's filter preferences. cardPager records recent searches and returns a Pager. Each new
 * paging source rebuilds the request, passes it to the mediator and queries the DAO with its
 * string. refresh stores filterOverride, clears that key's rows when forced or stale, then
 * invalidates the latest source so the pager rebuilds with the new request.
 */
package org.valnoria.gliv.model.repo.card

import androidx.databinding.ObservableField
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingSource
import java.time.Duration
import java.time.Instant
import java.time.temporal.ChronoUnit
import java.lang.ref.WeakReference
import java.util.LinkedList
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import org.valnoria.gliv.mgr.analytics.Analytics
import org.valnoria.gliv.model.api.CardApi
import org.valnoria.gliv.model.api.FeedPrefApi
import org.valnoria.gliv.model.config.RemoteConfig
import org.valnoria.gliv.model.data.CardType
import org.valnoria.gliv.model.data.Content
import org.valnoria.gliv.model.data.Emphasis
import org.valnoria.gliv.model.db.base.DatabaseManager
import org.valnoria.gliv.model.db.discover.Card
import org.valnoria.gliv.model.pref.UserPrefs
import org.valnoria.gliv.model.repo.AppScope
import org.valnoria.gliv.model.ws.mad.MadService
import org.valnoria.gliv.ui.widget.EmptyState
import org.valnoria.mobile.network.NetworkUtil
import timber.log.Timber

@Singleton
class CardRepo @Inject constructor(
    private val analytics: Analytics,
    private val dbManager: DatabaseManager,
    private val feedPrefApi: FeedPrefApi,
    private val madService: MadService,
    private val networkUtil: NetworkUtil,
    private val remoteConfig: RemoteConfig,
    private val userPrefs: UserPrefs
) : AppScope(), CardApi {

    /**
     * Holds only the most recently created source, so refresh invalidates that one; the weak
     * reference does not keep a dropped source alive.
     */
    private var currentSource: WeakReference<PagingSource<Int, Card>>? = null
    /**
     * Changed only through refresh. When non-null it becomes the only type and the emphasis
     * filters are left empty.
     */
    override var filterOverride: CardType? = null
        private set
    override val emptyState = ObservableField(EmptyState.NOT_EMPTY)
    override val recentSearchesFlow = MutableStateFlow(listOf<String>())
    override val refreshingFlow = MutableStateFlow(false)
    override val resultCountFlow = MutableStateFlow(0)

    override suspend fun cardPager(searchText: String): Pager<Int, Content> {
        // New non-empty text goes to the front and a repeat is not moved. With five stored, a
        // sixth search evicts the oldest. Whitespace-only text is stored here, yet getRequest
        // treats it as no search.
        if (searchText.isNotEmpty() && _recentSearches.contains(searchText).not()) {
            _recentSearches.addFirst(searchText)
            while (_recentSearches.size > MAX_RECENT_SEARCHES) {
                _recentSearches.removeLast()
            }
            recentSearchesFlow.value = _recentSearches.toList()
        }

        val mediator = CardMediator(analytics, this, madService, networkUtil, dbManager.userDb)
        return Pager(
            config = PagingConfig(pageSize = remoteConfig.getDiscoverFeedPageSize()),
            remoteMediator = mediator
        ) {
            // The factory is not suspending, so it blocks its calling thread, possibly during the
            // feed preference fetch. It runs for every new source, including after invalidate, so
            // it picks up the current prefs and filterOverride.
            val cardsRequest = runBlocking { getRequest(searchText) }
            mediator.setRequest(cardsRequest)
            // This string is the DAO key and must equal the one refresh builds from getRequest().
            val filterString = cardsRequest.toString()

            Timber.d("Discover CardSource for $filterString")
            val source = dbManager.userDb.getCardDao().pagingSource(filterString)
            currentSource = WeakReference(source)
            source as PagingSource<Int, Content>
        }
    }

    suspend fun getRequest(searchText: String = "") =
        if (searchText.isNotBlank())
            CardsRequest(null, null, null, searchText)
        else {
            // Null means no feed preference filter, either because all content is allowed or
            // because the fetch failed.
            val feedPrefIds = if (userPrefs.filterAllContent == true) null
            else try {
                feedPrefApi.feedPrefsGet()
            } catch (e: Exception) {
                Timber.e(e, "Unable to get feed preference Ids")
                null
            }

            val emphases =
                if (filterOverride == null) {
                    mutableListOf<Emphasis>().apply {
                        if (userPrefs.filterIntellectual == true) this.add(Emphasis.INTELLECTUAL)
                        if (userPrefs.filterPhysical == true) this.add(Emphasis.PHYSICAL)
                        if (userPrefs.filterSocial == true) this.add(Emphasis.SOCIAL)
                        if (userPrefs.filterSpiritual == true) this.add(Emphasis.SPIRITUAL)
                    }
                } else emptyList()

            // A null preference counts as off, the same as false.
            val types = filterOverride?.run { listOf(this) } ?: mutableListOf<CardType>().apply {
                if (userPrefs.filterArticles == true) this.add(CardType.ARTICLE)
                if (userPrefs.filterActivityIdeas == true) this.add(CardType.ACTIVITY)
                if (userPrefs.filterGoalIdeas == true) this.add(CardType.GOAL)
                if (userPrefs.filterVideos == true) this.add(CardType.VIDEO)
                if (userPrefs.filterImages == true) this.add(CardType.IMAGE)
                if (userPrefs.filterMusic == true) this.add(CardType.AUDIO)
            }

            CardsRequest(feedPrefIds, emphases, types)
        }

    private val _recentSearches = LinkedList<String>()

    override fun recentDelete(searchText: String) {
        val removed = _recentSearches.remove(searchText)
        if (removed) {
            recentSearchesFlow.value = _recentSearches.toList()
        }
    }

    override fun refresh(force: Boolean, filterOverride: CardType?) {
        // Set before launching so the coroutine's getRequest already sees the new override.
        this.filterOverride = filterOverride
        launch {
            val cardsRequest = getRequest().toString()
            val firstCard = dbManager.userDb.getCardDao().findFirst(cardsRequest)
            // With no cached card the time is 0, the epoch, so the data is always treated as
            // stale.
            val lastTime = firstCard?.timestamp ?: 0L

            if (force || shouldForceRefresh(lastTime = lastTime)) {
                dbManager.userDb.getCardDao().deleteFilter(cardsRequest)
            }
            currentSource?.get()?.invalidate()
        }
    }

    /**
     * True only when strictly older than the configured minutes. With 30 minutes, a card from 45
     * minutes ago gives true and one from exactly 30 minutes ago gives false.
     */
    fun shouldForceRefresh(lastTime: Long) = Duration.between(
        Instant.ofEpochMilli(lastTime),
        Instant.now()
    ) > Duration.of(remoteConfig.getDiscoverFeedRefreshMinutes(), ChronoUnit.MINUTES)

    override suspend fun swimContentGet(swimId: String): DtoSwim {
        return madService.getArticle(swimId)
    }

    companion object {
        private const val MAX_RECENT_SEARCHES = 5
    }

}
