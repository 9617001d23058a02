/*
 * Exposes a paged feed of a circle's shared posts and turns item clicks into navigation actions.
 * The circle id, shared-item type and parent-view flag are read from the SavedStateHandle under
 * the companion's keys. The id and type go into each paging source, while the id and flag are
 * copied into the actions sent through the base class's sendAsync.
 */
package org.valnoria.gliv.ux.circle.feed

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import org.valnoria.gliv.model.config.RemoteConfig
import org.valnoria.gliv.model.data.Post
import org.valnoria.gliv.model.data.PostPlus
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.model.paging.SharedItemsSource
import org.valnoria.gliv.model.webservice.firebase.CircleService
import org.valnoria.gliv.ui.util.DateFormatUtil
import org.valnoria.gliv.util.ext.getMutableStateFlow

@HiltViewModel
class SharedItemsViewModel @Inject constructor(
    circleService: CircleService,
    @ApplicationContext context: Context,
    dateFormatUtil: DateFormatUtil,
    val remoteConfig: RemoteConfig,
    savedStateHandle: SavedStateHandle,
) : SharedListViewModel<SharedItemsViewModel.DrawerItemAction>(context, dateFormatUtil) {
    /**
     * Construction fails with IllegalArgumentException when the saved state holds no circle id.
     */
    private val circleId: Uuid = savedStateHandle[CIRCLE_ID] ?: throw IllegalArgumentException("Missing circleId")
    /**
     * Starts as ACTIVITY when nothing is stored under SHARED_ITEM_TYPE.
     */
    val sharedTypeFlow: MutableStateFlow<SharedItemsType> = savedStateHandle.getMutableStateFlow(SHARED_ITEM_TYPE, SharedItemsType.ACTIVITY, viewModelScope)
    /**
     * A missing or null entry counts as false.
     */
    private val isParentView = savedStateHandle.get<Boolean>(IS_PARENT_VIEW) == true

    /**
     * The factory reads sharedTypeFlow.value only when Paging asks for a new source, so each
     * source stays fixed to the type current at that moment. cachedIn shares the loaded pages
     * among collectors until viewModelScope ends.
     */
    val pagerFlow: Flow<PagingData<PostPlus>> = Pager(
        config = PagingConfig(pageSize = remoteConfig.sharedItemsPageSize),
        pagingSourceFactory = { SharedItemsSource(circleId, circleService, sharedTypeFlow.value) },
    ).flow.cachedIn(viewModelScope)

    /**
     * Reads the current type on every call.
     */
    fun getTitle() = sharedTypeFlow.value.title

    override fun onSharedMediaClick(item: PostPlus) {
        // The post id goes with the circle id so the viewer can open that post's media.
        sendAsync(DrawerItemAction.NavigateToMultiImageViewer(circleId, item.post.id))
    }

    override fun onReferenceClick(item: PostPlus) {
        // The parent-view flag given at creation is passed on unchanged.
        sendAsync(DrawerItemAction.NavigateToItem(item.post, isParentView))
    }

    companion object {
        private const val CIRCLE_ID = "circleId"
        private const val SHARED_ITEM_TYPE = "sharedItemsType"
        private const val IS_PARENT_VIEW = "isParentView"
    }

    /**
     * Navigation events the screen receives from the click handlers.
     */
    sealed class DrawerItemAction {
        data class NavigateToMultiImageViewer(val circleId: Uuid, val postId: Uuid) : DrawerItemAction()

        data class NavigateToItem(val post: Post, val isParentView: Boolean) : DrawerItemAction()
    }
}
