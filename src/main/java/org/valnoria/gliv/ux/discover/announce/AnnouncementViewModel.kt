/*
 * Drives the announcement screen by first resolving the item reference that the route's id points
 * to in NavHelper. It then picks a source for the update: a one-item flow built from the
 * reference, or the repository's flow for the page. The init block collects that source in
 * viewModelScope and publishes the first message and an empty-state value, which uiState hands to
 * the UI. The share and analytics callbacks read the current message, so they do nothing until a
 * message has arrived.
 */
package org.valnoria.gliv.ux.discover.announce

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.datetime.Instant
import org.valnoria.gliv.ExternalIntents
import org.valnoria.gliv.analytics.Analytics
import org.valnoria.gliv.model.data.ItemReference
import org.valnoria.gliv.model.data.UpdateType
import org.valnoria.gliv.model.data.uuid
import org.valnoria.gliv.model.db.user.update.Message
import org.valnoria.gliv.model.db.user.update.Update
import org.valnoria.gliv.model.repository.update.UpdateRepo
import org.valnoria.gliv.ui.base.BaseViewModel
import org.valnoria.gliv.ui.base.buildDialogShare
import org.valnoria.gliv.ui.util.NavHelper
import org.valnoria.gliv.ui.widget.EmptyState
import org.valnoria.gliv.ux.circle.share.CircleShareRoute

@HiltViewModel
class AnnouncementViewModel @Inject constructor(
    analytics: Analytics,
    private val externalIntents: ExternalIntents,
    private val navHelper: NavHelper,
    savedStateHandle: SavedStateHandle,
    updateRepo: UpdateRepo
) : BaseViewModel(
    analytics = analytics,
    screenName = "Announcement View",
) {

    /**
     * Decoded from the navigation arguments, so only dataId and pageId are available here, not the
     * reference itself.
     */
    private val route = savedStateHandle.toRoute<AnnouncementRoute>()

    /**
     * Throws if NavHelper holds nothing under dataId, as when the route was built without the
     * constructor that stores the reference; the cast fails if another type was stored.
     */
    private val reference = requireNotNull(navHelper.getData(route.dataId)) as ItemReference

    /**
     * Stays null until the first update arrives, and again whenever an update is null or has no
     * messages.
     */
    private val _announcementFlow = MutableStateFlow<Message?>(null)
    val announcementFlow = _announcementFlow.asStateFlow()

    private val _emptyStateFlow = MutableStateFlow(EmptyState.NOT_EMPTY)
    /**
     * Kept private, but it still reaches the UI through uiState.
     */
    private val emptyStateFlow = _emptyStateFlow.asStateFlow()

    private val pageId = route.pageId.uuid
    // A reference that already carries its description is shown directly instead of being loaded
    val announcement = if (reference.description != null) {
        val itemId = reference.itemId.uuid
        // The epoch-zero date and empty lang are placeholders, since only the single message built
        // below is ever read from this update.
        Update(
            id = itemId,
            type = UpdateType.ANNOUNCEMENT,
            publishDate = Instant.fromEpochMilliseconds(0),
            lang = "",
        ).apply {
            messages = listOf(
                Message(
                    updateId = itemId,
                    id = itemId,
                    index = 0,
                    assetID = reference.assetId,
                    renditions = reference.renditions,
                    imageDescription = reference.title,
                    title = reference.title,
                    text = reference.description,
                )
            )
        }.let { flowOf(it) }
    } else {
        // Otherwise the announcement is loaded by page id, and a null emission marks the content
        // as missing.
        updateRepo.announcementFlow(pageId)
    }

    val uiState = AnnouncementState(
        announcementFlow = announcementFlow,
        emptyStateFlow = emptyStateFlow,
        onScrolledToBottom = ::scrolledToBottom,
        onShowDialogShare = ::onShowDialogShare
    )

    init {
        announcement
            .onEach { update ->
                _announcementFlow.value = update?.messages?.firstOrNull()
                // Only whether an update arrived matters here, so an update with an empty message
                // list gives NOT_EMPTY while the message flow holds null.
                _emptyStateFlow.value = if (update == null) {
                    EmptyState.CONTENT_MISSING
                } else {
                    EmptyState.NOT_EMPTY
                }
            }
            .flowOn(Dispatchers.Main)
            .launchIn(viewModelScope)
    }

    private fun scrolledToBottom() {
        logAnnouncementAnalyticEvent("Discover Content Scroll to Bottom")
    }

    private fun onShowDialogShare(context: Context) {
        setDialogUiState(
            buildDialogShare(
                {
                    // Nothing is logged or shared while no message is loaded.
                    announcementFlow.value?.asReference?.also {
                        logAnnouncementAnalyticEvent("Discover Content Shared Outside")
                        externalIntents.shareDiscoverContent(context, it, null, null)
                    }
                },
                ::onShareWithCircles,
                ::dismissDialog
            )
        )
    }

    private fun onShareWithCircles() {
        announcementFlow.value?.asReference?.also {
            logAnnouncementAnalyticEvent("Discover Content Shared with Circles")
            navigate(CircleShareRoute(null, reference = it, navHelper = navHelper), false)
        }
    }

    /**
     * Drops the event while no message is loaded; the title comes from the current message's
     * reference rather than the route's reference.
     */
    private fun logAnnouncementAnalyticEvent(name: String) {
        announcementFlow.value?.also { message ->
            analytics.postEvent(
                name, mapOf(
                    "Title" to message.asReference.title,
                    "type" to ItemReference.Type.ANNOUNCEMENT.toString()
                )
            )
        }
    }

}
