/*
 * Builds the state for a screen that lists one circle's shared items of a single type, with both
 * values read from the navigation route. The circle id and item type feed a paging source, and its
 * flow is cached in the view model scope. A state object bundles that flow with callbacks for
 * drawing and tapping each item, using helpers and navigation from the base class. Construction
 * also logs a screen event named after the item type.
 */
package org.valnoria.gliv.ux.circle.sharedList

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import org.valnoria.gliv.analytics.Analytics
import org.valnoria.gliv.model.config.RemoteConfig
import org.valnoria.gliv.model.paging.SharedItemsSource
import org.valnoria.gliv.model.webservice.firebase.CircleService
import org.valnoria.gliv.model.webservice.firebase.PostService
import org.valnoria.gliv.ui.util.NavHelper
import org.valnoria.gliv.ux.media.image.view.MediaImageViewRoute
import org.valnoria.gliv.ux.nav.NavTypeMap
import org.valnoria.gliv.util.ext.preferEmpty

@HiltViewModel
class SharedListViewModel @Inject constructor(
    analytics: Analytics,
    circleService: CircleService,
    val navHelper: NavHelper,
    postService: PostService,
    remoteConfig: RemoteConfig,
    savedStateHandle: SavedStateHandle,
) : SharedItemsViewModel(analytics) {
    /**
     * This is decoded with the custom nav type map and must be declared before uiState, because
     * that initializer reads circleId and sharedItemsType.
     */
    val args = savedStateHandle.toRoute<SharedListRoute>(NavTypeMap)

    val uiState = run {
        // The page size comes from remote config as a Long and is truncated to Int.
        val pageSize = remoteConfig.getLong("sharedItemsPageSize").toInt()
        val pagingConfig = PagingConfig(pageSize = pageSize)

        // The lambda builds a fresh source whenever the pager needs one, such as after
        // invalidation, and cachedIn keeps loaded pages across collectors.
        val pager = Pager(pagingConfig) {
            SharedItemsSource(
                circleId = args.circleId,
                circleService = circleService,
                postService = postService,
                sharedItemsType = args.sharedItemsType,
            )
        }.flow.cachedIn(viewModelScope)

        // A reference tap navigates only when navHelper returns a non-null route, while a media
        // tap always opens the image viewer for the post's circle and id.
        SharedListState(
            sharedType = args.sharedItemsType,
            pagerFlow = pager,
            getDrawerItemImage = { getDrawerItemImage(it) },
            getDrawerItemTitle = { it.post.title.preferEmpty() },
            getDrawerItemPostTagline = { context, drawerItem -> getDrawerItemPostTagline(context, drawerItem) },
            getDrawerItemPreTagline = { context, drawerItem -> getDrawerItemPreTagline(context, drawerItem) },
            getDrawerItemRenditions = { getDrawerItemRenditions(it) },
            onReferenceClick = { drawerItem ->
                val route = navHelper.referenceView(drawerItem.post)
                route?.let { navigate(it, false) }
            },
            onSharedMediaClick = { drawerItem ->
                navigate(
                    MediaImageViewRoute(
                        circleId = drawerItem.post.circleId,
                        postId = drawerItem.post.id,
                    ),
                    false,
                )
            },
        )
    }

    init {
        // For example, NOTES logs "View All Notes".
        analytics.postScreen(
            "View All ${
                when (args.sharedItemsType) {
                    SharedListType.ACTIVITY -> "Activities"
                    SharedListType.NOTES -> "Notes"
                    SharedListType.MEDIA -> "Media"
                    SharedListType.DISCOVER -> "Articles"
                    SharedListType.INVITES -> "Invites"
                }
            }"
        )
    }
}
