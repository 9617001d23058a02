/*
 * Backs the Discover feed: it exposes a paged card flow from cardApi and mirrors the empty state,
 * connectivity and the current announcement into observable fields bound by the layout. User input
 * becomes DiscoverAction events sent through sendAsync. The pager flow is built on an IO coroutine
 * started in init, so pagerFlowFlow holds null until then and observers must wait for a non-null
 * value. Item, empty-state and announcement clicks share one Debouncer. setArgs switches the card
 * filter override before the feed reloads.
 */
package org.valnoria.gliv.ux.discover.feed

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.valnoria.gliv.analytics.Analytics
import org.valnoria.gliv.model.api.CardApi
import org.valnoria.gliv.model.api.UpdateApi
import org.valnoria.gliv.model.config.RemoteConfig
import org.valnoria.gliv.model.data.CardType
import org.valnoria.gliv.model.data.Content
import org.valnoria.gliv.model.data.ItemReference
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.model.data.getCardType
import org.valnoria.gliv.model.db.user.update.Update
import org.valnoria.gliv.ui.base.BaseViewModel
import org.valnoria.gliv.ui.ext.launchOnIO
import org.valnoria.gliv.ui.ext.launchOnMain
import org.valnoria.gliv.ui.util.MediaUtil
import org.valnoria.gliv.ui.util.TextUtil
import org.valnoria.gliv.ui.widget.EmptyState
import org.valnoria.gliv.util.Debouncer
import org.valnoria.gliv.util.ext.asStateFlow
import org.valnoria.gliv.util.ext.flowOnIO
import org.valnoria.gliv.util.ext.flowOnMain
import org.valnoria.gliv.util.ext.getLargestRenditionDimensions
import org.valnoria.gliv.util.ext.preferEmpty
import org.valnoria.gliv.util.ext.safeCollect
import org.valnoria.gliv.util.ext.toRatio
import org.valnoria.mobile.network.NetworkUtil
import org.valnoria.mobile.network.connectionInfoFlow

class DiscoverViewModel @Inject constructor(
    private val analytics: Analytics,
    private val cardApi: CardApi,
    networkUtil: NetworkUtil,
    private val remoteConfig: RemoteConfig,
    private val textUtil: TextUtil,
    private val updateApi: UpdateApi,
) : BaseViewModel<DiscoverViewModel.DiscoverAction>() {

    /**
     * Events for the view to handle; Refresh is also sent when cardApi invokes
     * onDiscoverRefreshRequest.
     */
    sealed class DiscoverAction {
        object Refresh : DiscoverAction()
        data class ItemClick(val content: Content) : DiscoverAction()
        data class ShowSwim(val reference: ItemReference) : DiscoverAction()
        data class ShowUrl(val url: String) : DiscoverAction()
        object FiltersClick : DiscoverAction()
        data class AnnouncementClick(val pageId: Uuid) : DiscoverAction()
    }

    /**
     * Last connectivity value seen by isOnlineFlow; it changes only while that flow is being
     * collected.
     */
    private var isOnline = false

    val emptyStateField = ObservableField(EmptyState.NOT_EMPTY)
    val announcementVisibility = ObservableInt(View.GONE)
    val announcementField = ObservableField<Update>()

    /**
     * Each emitted update is copied into announcementField and toggles announcementVisibility on
     * the main thread. The state flow starts at null, and its value is what the click and close
     * handlers act on.
     */
    private val announcementFlow = updateApi.announcementFlow()
        .onEach {
            announcementField.set(it)
            announcementVisibility.set(if (it != null) View.VISIBLE else View.GONE)
        }
        .flowOnMain()
        .asStateFlow(null, viewModelScope)

    private val debouncer = Debouncer()

    fun descriptionFromHtml(content: Content) = textUtil.fromHtml(content.description)
    fun titleFromHtml(content: Content) = textUtil.fromHtml(content.title)

    /**
     * Uses the largest rendition's dimensions when renditions exist and yield dimensions,
     * otherwise the fixed ratio of the card's type.
     */
    fun aspectRatio(card: Content) = card.renditions?.getLargestRenditionDimensions()?.toRatio() ?: getCardType(card).ratio
    fun getBackground(context: Context, item: Content) = ContextCompat.getDrawable(context, getCardType(item).background)
    fun getIcon(context: Context, item: Content) = ContextCompat.getDrawable(context, getCardType(item).iconId)
    fun mediaName(context: Context, item: Content) = MediaUtil.mediaName(context, getCardType(item))

    /**
     * Cold flow: nothing happens, and isOnline is not updated, until a collector subscribes.
     */
    val isOnlineFlow = networkUtil.connectionInfoFlow()
        .map { it.isConnected }
        .onEach { isOnline = it }

    fun invalidateIfNeeded(isOnline: Boolean) {
        // Retry loading once the network is back, after a short wait
        if (isOnline && emptyStateField.get() == EmptyState.DISCOVER_NETWORK) {
            refreshCards(delayMsecs = 5000)
        }
    }

    val isRefreshingFlow = cardApi.getRefreshingFlow()
    /**
     * Null until init's IO coroutine assigns it; cachedIn keeps loaded pages in viewModelScope so
     * a new collector reuses them.
     */
    val pagerFlowFlow = MutableStateFlow<Flow<PagingData<Content>>?>(null)

    init {
        viewModelScope.launchOnIO {
            pagerFlowFlow.value = cardApi.cardPager().flow.flowOnIO().cachedIn(viewModelScope)
            // Runs after the pager is assigned, so it does not delay the feed.
            remoteConfig.reloadAsapFields()
        }
        viewModelScope.launchOnMain {
            // Keeps emptyStateField in step with cardApi for as long as viewModelScope lives.
            cardApi.getDiscoverEmptyStateFlow().safeCollect { emptyStateField.set(it) }
        }

        cardApi.onDiscoverRefreshRequest = {
            sendAsync(DiscoverAction.Refresh)
        }
    }

    fun onStart() {
        updateApi.invalidateIfStale()
    }

    /**
     * The empty state is cleared before the delay, so the view stops showing it during the wait
     * (5000 ms when retrying after reconnection). Returns the launched Job.
     */
    fun refreshCards(force: Boolean = false, delayMsecs: Long = 0) = viewModelScope.launch {
        emptyStateField.set(EmptyState.NOT_EMPTY)
        delay(delayMsecs)
        cardApi.refresh(force)
    }

    fun onItemClicked(item: Content) {
        // The shared debouncer drops rapid repeat taps on any of the click handlers.
        debouncer.debounce {
            sendAsync(DiscoverAction.ItemClick(item))
            analytics.postEvent(
                "Content Viewed",
                mapOf(
                    "title" to item.title.preferEmpty(),
                    "type" to item.type.toString(),
                )
            )
        }
    }

    fun emptyStateButtonClicked() {
        debouncer.debounce {
            sendAsync(DiscoverAction.FiltersClick)
        }
    }

    fun onAnnouncementClick() {
        // Read before debouncing, so a click with no announcement does nothing.
        val update = announcementFlow.value ?: return
        debouncer.debounce {
            sendAsync(DiscoverAction.AnnouncementClick(update.id))
            analytics.postEvent(
                "Content Viewed",
                mapOf(
                    "title" to update.title.preferEmpty(),
                    "type" to update.type.toString(),
                )
            )
        }
    }

    fun onAnnouncementClose() = viewModelScope.launchOnIO {
        // Does nothing if no announcement is held when the coroutine runs.
        val update = announcementFlow.value ?: return@launchOnIO
        updateApi.announcementDismiss(update)
    }

    fun setArgs(args: DiscoverFragmentArgs) {
        // Event ideas force the ACTIVITY filter, refreshing only if it is not already set;
        // otherwise, a refresh without an override happens only when an override is set.
        if (args.eventIdeas) {
            if (cardApi.filterOverride != CardType.ACTIVITY) {
                cardApi.refresh(filterOverride = CardType.ACTIVITY)
            }
        } else if (cardApi.filterOverride != null) {
            cardApi.refresh()
        }
    }
}
