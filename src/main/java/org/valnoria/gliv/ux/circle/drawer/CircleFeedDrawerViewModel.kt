/*
 * Backs the circle feed drawer. The screen sets the circle id, and the user id starts from the
 * signed-in account. The two ids are combined into one stream of the circle for that pair, which
 * moves to the newest pair whenever either id changes. The title, the notification setting, the
 * description and four lists of posts are each derived from that stream and held in viewModelScope
 * with a starting value. The user actions read the current circle id and do nothing while it is
 * null.
 */
package org.valnoria.gliv.ux.circle.drawer

import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import org.valnoria.gliv.analytics.Analytics
import org.valnoria.gliv.inject.AppScope
import org.valnoria.gliv.model.api.PostApi
import org.valnoria.gliv.model.config.RemoteConfig
import kotlinx.coroutines.flow.Flow
import org.valnoria.gliv.model.data.CirclePlus
import org.valnoria.gliv.model.data.PostPlus
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.util.ext.preferEmpty
import org.valnoria.gliv.ux.media.image.view.MediaImageViewRoute
import org.valnoria.gliv.ux.circle.sharedList.SharedListState
import org.valnoria.gliv.ux.circle.sharedList.SharedListType
import org.valnoria.gliv.model.repository.CircleRepo
import org.valnoria.gliv.model.repository.UserManager
import org.valnoria.gliv.ui.util.NavHelper
import org.valnoria.gliv.ux.circle.sharedList.SharedItemsViewModel
import org.valnoria.gliv.util.ext.stateInEagerly
import org.valnoria.liv.R
import org.valnoria.mobile.ext.stateInDefault

@OptIn(ExperimentalCoroutinesApi::class)
@HiltViewModel
class CircleFeedDrawerViewModel @Inject constructor(
    analytics: Analytics,
    @AppScope private val appScope: CoroutineScope,
    val circleApi: CircleRepo,
    private val navHelper: NavHelper,
    val postApi: PostApi,
    val remoteConfig: RemoteConfig,
    val userManager: UserManager
) : SharedItemsViewModel(analytics) {

    /**
     * Must be set by the screen before any circle data flows; while it is null, the combined
     * stream below emits only null.
     */
    val circleIdFlow = MutableStateFlow<Uuid?>(null)
    /**
     * Read once at construction. A null account id also keeps the combined stream at null until
     * this flow is given an id.
     */
    val userIdFlow = MutableStateFlow(userManager.getAccountUserId())
    val isParentViewFlow = MutableStateFlow(false)


    // Emits null until both the circle and the user are known
    private val circlePlusFlow =
        combine(circleIdFlow, userIdFlow) { circleId, userId ->
            if (circleId != null && userId != null)
                // Each new id pair builds a new repository flow. flatMapLatest then drops the
                // previous one, so after switching from circle A to circle B, updates for A no
                // longer reach the drawer.
                circleApi.circlePlusFlow(circleId, userId)
            else flowOf(null)
        }.flatMapLatest { it }

    /**
     * Built once and shared as the source for the four post lists and the description.
     */
    private val notNullCircleFlow = circlePlusFlow.notNullLatestFlow()

    /**
     * Holds null until the wrapped stream yields a title.
     */
    val titleFlow = circlePlusFlow.titleFlow().stateInEagerly(viewModelScope, null)

    /**
     * Starts as false. onNotificationToggle reads this value, so a toggle made before the real
     * setting arrives sends true.
     */
    val isNotificationEnabledFlow =
        circlePlusFlow.circlePlusNotificationFlow().stateInDefault(viewModelScope, false)

    /**
     * Each list flow also receives this view model and starts as an empty list until its first
     * emission.
     */
    val drawerActivitiesFlow = notNullCircleFlow
        .activitiesFlow(this)
        .stateInDefault(viewModelScope, emptyList())

    val drawerNotesFlow = notNullCircleFlow
        .notesFlow(this)
        .stateInDefault(viewModelScope, emptyList())

    val drawerMediaFlow = notNullCircleFlow
        .mediaFlow(this)
        .stateInDefault(viewModelScope, emptyList())

    val drawerDiscoverFlow = notNullCircleFlow
        .discoverFlow(this)
        .stateInDefault(viewModelScope, emptyList())

    /**
     * Empty string until the circle's description arrives.
     */
    val descriptionFlow = notNullCircleFlow
        .descriptionFlow()
        .stateInDefault(viewModelScope, "")


    fun onDescriptionUpdate(newDescription: String) {
        // Runs in viewModelScope, so a save still in progress is cancelled with the view model.
        // With no circle set, no analytics event, update or toast happens.
        viewModelScope.launch {
            val circleId = circleIdFlow.value ?: return@launch

            analytics.postEvent("Circle Description Save")
            circleApi.circleUpdate(circleId, newDescription)
            // Comes after circleUpdate in the same coroutine, so the toast appears only if the
            // update returns without throwing.
            showToast({ it.getString(R.string.circle_notice_description) }, true)
        }
    }

    fun onMarkAll() {
        // Same pattern as the description save: the toast follows markAllRead, and nothing happens
        // without a circle id.
        viewModelScope.launch {
            circleIdFlow.value?.let {
                postApi.markAllRead(it)
                showToast({ it.getString(R.string.circles_action_mark_all_as_read) }, true)
            }
        }
    }

    /** Turns the circle's notifications off when they are on, and on when they are off. */
    fun onNotificationToggle() {
        // Runs on the caller's thread, not in a coroutine.
        val circleId = circleIdFlow.value ?: return
        // The new value is the inverse of the last emitted setting. Two taps before the flow
        // updates therefore both send the same value.
        circleApi.circleNoticePrefSet(circleId, !isNotificationEnabledFlow.value)
    }

    /** How the drawer shows and opens the shared items of the type; the drawer holds no paged list. */
    fun sharedListState(type: SharedListType) = SharedListState(
        sharedType = type,
        pagerFlow = null,
        getDrawerItemImage = { getDrawerItemImage(it) },
        getDrawerItemTitle = { it.post.title.preferEmpty() },
        getDrawerItemPostTagline = { context, drawerItem -> getDrawerItemPostTagline(context, drawerItem) },
        getDrawerItemPreTagline = { context, drawerItem -> getDrawerItemPreTagline(context, drawerItem) },
        getDrawerItemRenditions = { getDrawerItemRenditions(it) },
        onReferenceClick = { drawerItem -> navHelper.referenceView(drawerItem.post)?.let { navigate(it, false) } },
        onSharedMediaClick = { drawerItem -> navigate(MediaImageViewRoute(circleId = drawerItem.post.circleId, postId = drawerItem.post.id), false) },
    )
}

/** The circles of the stream, without its nulls. */
private fun Flow<CirclePlus?>.notNullLatestFlow() = CircleFlow(this)

private fun Flow<CirclePlus?>.titleFlow(): Flow<String?> = CircleNameFlow(this)

private fun Flow<CirclePlus?>.circlePlusNotificationFlow(): Flow<Boolean> = EnableDeviceNotificationFlow(this)

/**
 * The four list helpers differ only in the flow class they wrap, and each one also passes along
 * the view model.
 */
private fun CircleFlow.activitiesFlow(viewModel: CircleFeedDrawerViewModel): Flow<List<PostPlus>> = PostsWithInvitesFlow(this, viewModel)

private fun CircleFlow.notesFlow(viewModel: CircleFeedDrawerViewModel): Flow<List<PostPlus>> = PostsWithNotesFlow(this, viewModel)

private fun CircleFlow.mediaFlow(viewModel: CircleFeedDrawerViewModel): Flow<List<PostPlus>> = PostsWithMediaFlow(this, viewModel)

private fun CircleFlow.discoverFlow(viewModel: CircleFeedDrawerViewModel): Flow<List<PostPlus>> = PostsWithDiscoverFlow(this, viewModel)

private fun CircleFlow.descriptionFlow(): Flow<String> = DescriptionFlow(this)
