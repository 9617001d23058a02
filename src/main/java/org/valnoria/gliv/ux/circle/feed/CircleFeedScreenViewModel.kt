/*
 * Turns a CircleFeedRoute, handed in through setArgs, into the flows a circle feed screen reads:
 * circle details, title and member count, reported posts, a paged post list, and the state of the
 * post input. Most derived flows start from argsFlow combined with the member id from userIdFlow,
 * and they restart through flatMapLatest when the circle, thread or member changes, so nothing
 * real loads until setArgs replaces the MISSING_UUID route. Paging pairs a CirclePostMediator,
 * which reports new posts back through newestPostUpdated, with a CirclePostSource over the user
 * database, and post edits go back to the current mediator through postChanged. As a PhotoModel,
 * photoNew reserves nextPostId and names the photo file after it, so the photo and the post that
 * onPostAdd builds share one id. onDispose records the latest post as seen when the screen leaves.
 */
package org.valnoria.gliv.ux.circle.feed

import android.content.Context
import android.content.Intent
import android.provider.Settings
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import androidx.paging.CombinedLoadStates
import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadState
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.compose.LazyPagingItems
import androidx.paging.map
import com.google.firebase.Timestamp
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import java.io.InputStream
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.valnoria.gliv.ExternalIntents
import org.valnoria.gliv.analytics.Analytics
import org.valnoria.gliv.inject.DefaultDispatcher
import org.valnoria.gliv.model.api.PostApi
import org.valnoria.gliv.model.config.RemoteConfig
import org.valnoria.gliv.model.data.Circle
import org.valnoria.gliv.model.data.CirclePlus
import org.valnoria.gliv.model.data.MISSING_UUID
import org.valnoria.gliv.model.data.MemberStatus
import org.valnoria.gliv.model.data.Post
import org.valnoria.gliv.model.data.PostPlus
import org.valnoria.gliv.model.data.ReportedPost
import org.valnoria.gliv.model.data.ShareType
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.model.db.user.UserDatabaseWrapper
import org.valnoria.gliv.model.db.user.circles.CirclePost
import org.valnoria.gliv.model.db.user.circles.asPostPlus
import org.valnoria.gliv.model.paging.CirclePostMediator
import org.valnoria.gliv.model.paging.CirclePostSource
import org.valnoria.gliv.model.repository.CircleRepo
import org.valnoria.gliv.model.repository.EventRepo
import org.valnoria.gliv.model.repository.UserManager
import org.valnoria.gliv.model.webservice.firebase.PostService
import org.valnoria.gliv.ui.base.BaseViewModel
import org.valnoria.gliv.ui.photo.PhotoModel
import org.valnoria.gliv.ui.util.NavHelper
import org.valnoria.gliv.ui.util.NotificationRequestHelper
import org.valnoria.gliv.ui.util.PhotoUtil
import org.valnoria.gliv.ui.widget.EmptyState
import org.valnoria.gliv.util.Debouncer
import org.valnoria.gliv.util.ext.limit
import org.valnoria.gliv.ux.circle.home.CirclesList
import org.valnoria.gliv.ux.circle.list.ChildItem
import org.valnoria.gliv.ux.circle.list.CircleFeedTab
import org.valnoria.gliv.ux.circle.report.ReportReasons
import org.valnoria.mobile.ext.stateInDefault
import org.valnoria.mobile.navigation.NavigationRoute

/**
 * The view model of the current circle feed screen (CircleFeedScreen, and the feed panel of CircleHomeScreen),
 * written from what rememberCircleFeedState reads and calls. The data-binding generation's view model of the
 * same name stands in CircleFeedViewModel.kt (kept out of the build).
 *
 * The screen hands its route to setArgs (and _argsFlow); everything else follows the route's circle, thread
 * and user.
 */
@OptIn(ExperimentalCoroutinesApi::class, ExperimentalPagingApi::class)
@HiltViewModel
class CircleFeedViewModel @Inject constructor(
    analytics: Analytics,
    val circleApi: CircleRepo,
    @ApplicationContext private val context: Context,
    val dbManager: UserDatabaseWrapper,
    @DefaultDispatcher override val defaultDispatcher: CoroutineDispatcher,
    private val eventRepo: EventRepo,
    private val externalIntents: ExternalIntents,
    val navHelper: NavHelper,
    val notificationRequestHelper: NotificationRequestHelper,
    private val photoUtil: PhotoUtil,
    private val postApi: PostApi,
    private val postService: PostService,
    private val remoteConfig: RemoteConfig,
    val userManager: UserManager,
) : BaseViewModel(analytics, "Circle Feed"), PhotoModel {

    /**
     * Starts HIDDEN; newPostHandled(true) moves it to SHOW, and the screen reads it through
     * showNewPostBannerFlow.
     */
    enum class NewPostBannerState { HIDDEN, SHOW, SHOWN }

    /**
     * The starting route carries MISSING_UUID, so the flows below that test for it yield null or
     * empty lists until setArgs stores a real route.
     */
    val _argsFlow = MutableStateFlow(CircleFeedRoute(MISSING_UUID))
    val argsFlow: StateFlow<CircleFeedRoute> = _argsFlow.asStateFlow()
    /**
     * These getters read argsFlow's current value on each access, so they always follow the latest
     * setArgs rather than a snapshot.
     */
    val circleId: Uuid get() = argsFlow.value.circleId
    val threadId: Uuid? get() = argsFlow.value.threadId

    /** The setArgs call in progress (the screen cancels it before starting another). */
    var job: Job? = null
    /**
     * Written by circlePlusFlow's onEach, not by setArgs; onPostAdd does nothing while it is null,
     * and onPostShare then passes a null name.
     */
    var circle: Circle? = null
    /** The post whose replies, thread or report the screen opened last. */
    var focusPost: PostPlus? = null

    /** The feed's member: the route's user (a parent viewing a child's circle) or the signed-in account. */
    private val userIdFlow: Flow<Uuid> = combine(argsFlow, userManager.accountUserIdFlow) { args, accountUserId ->
        args.userId ?: accountUserId
    }.filterNotNull().distinctUntilChanged()

    /**
     * The pair is made distinct so that re-sending the same route does not restart the repository
     * flow; when the circle or member changes, flatMapLatest drops the old circle's flow. For
     * example, moving from circle A as the account to circle A as a child switches to
     * circlePlusFlow(A, child).
     */
    val circlePlusFlow: StateFlow<CirclePlus?> = combine(argsFlow, userIdFlow) { args, userId -> args.circleId to userId }
        .distinctUntilChanged()
        .flatMapLatest { (circleId, userId) ->
            if (circleId == MISSING_UUID) flowOf(null)
            else circleApi.circlePlusFlow(circleId, userId).onEach { circlePlus ->
                circlePlus?.let { load(it, userId) }
                // A null emission clears the cached circle as well.
                circle = circlePlus?.circle
            }
        }
        .stateInDefault(viewModelScope, null)

    /**
     * True only when the route names a user other than the account, so a route whose userId equals
     * the account's own id still counts as the account's own feed.
     */
    val isParentViewFlow: StateFlow<Boolean> = combine(argsFlow, userManager.accountUserIdFlow) { args, accountUserId ->
        args.userId != null && args.userId != accountUserId
    }.stateInDefault(viewModelScope, false)
    /**
     * Null until setArgs runs; it is then compared against the userId passed to setArgs, not
     * against the account flow.
     */
    val _isParentViewFromDeepLinkFlow = MutableStateFlow<Boolean?>(null)
    val isParentViewFromDeepLinkFlow: StateFlow<Boolean?> = _isParentViewFromDeepLinkFlow.asStateFlow()
    /**
     * Written only by load.
     */
    val isCircleAdminFlow = MutableStateFlow(false)
    /**
     * A route without a thread id is the root feed.
     */
    val isRootFeedFlow: StateFlow<Boolean> = argsFlow.map { it.threadId == null }.stateInDefault(viewModelScope, true)

    /**
     * Set by setArgs from circle access; it is separate from emptyState, which comes from paging
     * load states.
     */
    private val _accessEmptyStateFlow = MutableStateFlow(EmptyState.NOT_EMPTY)
    val accessEmptyStateFlow: StateFlow<EmptyState> = _accessEmptyStateFlow.asStateFlow()
    /**
     * A missing circle or name yields an empty string rather than null.
     */
    val titleFlow: StateFlow<String> = circlePlusFlow.map { it?.circle?.name.orEmpty() }.stateInDefault(viewModelScope, "")
    val subtitleFlow: StateFlow<String> = circlePlusFlow.map { it?.circle?.unitName.orEmpty() }.stateInDefault(viewModelScope, "")
    /** The number of members who joined the circle, as the app bar shows it. */
    val circleMembershipFlow: StateFlow<String> = circlePlusFlow.map { circlePlus ->
        circlePlus?.circle?.members?.values?.count { it.status == MemberStatus.JOINED }?.toString().orEmpty()
    }.stateInDefault(viewModelScope, "")

    /** The thread's first post, heading the feed while a thread is open. */
    val threadOriginFlow: StateFlow<PostPlus?> = combine(circlePlusFlow.filterNotNull(), argsFlow, userIdFlow) { circlePlus, args, userId ->
        args.threadId?.let { circleApi.postPlusGet(circlePlus.circle, it, userId) }
    }.stateInDefault(viewModelScope, null)

    /**
     * Compares only circle and thread, so a route change of member alone keeps the same
     * latest-post subscription; onDispose reads its value.
     */
    private val postLatestFlow: StateFlow<Post?> = argsFlow.distinctUntilChanged { old, new -> old.circleId == new.circleId && old.threadId == new.threadId }
        .flatMapLatest { args -> if (args.circleId == MISSING_UUID) flowOf(null) else postApi.postLatestFlow(args.circleId, args.threadId) }
        .stateInDefault(viewModelScope, null)

    /**
     * Holds the last list reportedPostsFlow emitted, for callers that want a plain list; only the
     * onEach below writes it.
     */
    var reportedPosts: List<ReportedPost> = emptyList()
        private set
    val reportedPostsFlow: StateFlow<List<ReportedPost>> = argsFlow.map { it.circleId }.distinctUntilChanged()
        .flatMapLatest { circleId -> if (circleId == MISSING_UUID) flowOf(emptyList()) else postApi.reportedPostsFlow(circleId) }
        .onEach { reportedPosts = it }
        .stateInDefault(viewModelScope, emptyList())

    val _selectedChildFlow = MutableStateFlow<ChildItem?>(null)
    val selectedChildFlow: StateFlow<ChildItem?> = _selectedChildFlow.asStateFlow()
    /**
     * Youth is the tab selected at first.
     */
    val _selectedFeedTabFlow = MutableStateFlow(CircleFeedTab.Youth)
    val selectedFeedTabFlow: StateFlow<CircleFeedTab> = _selectedFeedTabFlow.asStateFlow()
    /** The Youth and Parents tabs head the feeds of the Family list. */
    val showCircleFeedTabsFlow: StateFlow<Boolean> = argsFlow.map { it.list == CirclesList.Family }.stateInDefault(viewModelScope, false)
    /**
     * Opened by onReportClick and closed by onReportPost.
     */
    val _showReportContentSheetFlow = MutableStateFlow(false)
    val showReportContentSheetFlow: StateFlow<Boolean> = _showReportContentSheetFlow.asStateFlow()
    val _showNewPostBannerFlow = MutableStateFlow(NewPostBannerState.HIDDEN)
    val showNewPostBannerFlow: StateFlow<NewPostBannerState> = _showNewPostBannerFlow.asStateFlow()
    val showNotificationBannerFlow: StateFlow<Boolean> =
        notificationRequestHelper.showNotificationPromptForSessionFlow.stateInDefault(viewModelScope, false)

    // Posts
    val pagingConfig = PagingConfig(pageSize = remoteConfig.getLong("circleFeedPageSize").toInt(), enablePlaceholders = false)
    /**
     * The mediator of the newest pager; pagingDataFlow replaces it for each new circle, thread or
     * member, so postChanged reaches the current one and does nothing before the first.
     */
    private var postMediator: CirclePostMediator? = null
    /**
     * Compose state written by statesUpdate.
     */
    val emptyState: MutableState<EmptyState> = mutableStateOf(EmptyState.NOT_EMPTY)
    /**
     * Set true by newestPostUpdated and cleared by newPostHandled, so every new post raises it
     * again.
     */
    val newPostReceivedFlow = MutableStateFlow(false)
    val isNewestPostMineFlow = MutableStateFlow(false)
    /**
     * Ids of posts already sent for a renditions lookup; nothing clears it, so each post is looked
     * up at most once per view model.
     */
    private val missingRenditionsIds = mutableSetOf<Uuid>()

    /** One mediator and pager per circle, thread and member. */
    val pagingDataFlow: Flow<PagingData<PostPlus>> = combine(circlePlusFlow.filterNotNull(), argsFlow, userIdFlow) { circlePlus, args, userId ->
        Triple(circlePlus.circle, args.threadId, userId)
    }
        .distinctUntilChanged { old, new -> old.first.id == new.first.id && old.second == new.second && old.third == new.third }
        .flatMapLatest { (circle, threadId, userId) ->
            val mediator = CirclePostMediator(circle, threadId?.uuid, userId.uuid, viewModelScope, dbManager, postService, userManager, ::newestPostUpdated)
            // Stored before the pager is built so edits made through postChanged go to the same
            // mediator the pager uses.
            postMediator = mediator
            // The mediator fills the database from the network, and the source reads that database
            // by circle and thread; the later map turns each CirclePost into a PostPlus, and
            // cachedIn keeps the loaded pages for viewModelScope.
            Pager<PostPlus, CirclePost>(
                config = pagingConfig,
                remoteMediator = mediator,
                pagingSourceFactory = { CirclePostSource(circle.id.uuid, threadId?.uuid, dbManager) },
            ).flow
        }
        .map { pagingData -> pagingData.map { it.asPostPlus } }
        .cachedIn(viewModelScope)

    // Post input
    private val _messageFlow = MutableStateFlow("")
    val messageFlow: StateFlow<String> = _messageFlow.asStateFlow()
    val hasAttachedPhotoFlow = MutableStateFlow(false)
    /**
     * For example, "   " with no photo gives false, while an empty message with an attached photo
     * gives true.
     */
    val canPostFlow: StateFlow<Boolean> = combine(_messageFlow, hasAttachedPhotoFlow) { message, hasPhoto -> message.isNotBlank() || hasPhoto }
        .stateInDefault(viewModelScope, false)
    /** No input for a parent viewing a child's circle, nor for a member who hasn't joined it. */
    val showPostMessageFlow: StateFlow<Boolean> = combine(isParentViewFlow, circlePlusFlow) { isParentView, circlePlus ->
        !isParentView && circlePlus?.status == MemberStatus.JOINED
    }.stateInDefault(viewModelScope, false)
    /**
     * Drops repeated taps on the post button.
     */
    private val debouncer = Debouncer()
    /**
     * Reserved by photoNew so that the photo file name and the new post's id match; cleared after
     * each post.
     */
    private var nextPostId: Uuid? = null

    // PhotoModel
    override val photoFileFlow = MutableStateFlow<File?>(null)
    override val renditionsFlow = MutableStateFlow<String?>(null)
    /**
     * One photo per post.
     */
    override val photoLimit: Int = 1
    /**
     * Set once through limitPromptWasShown; nothing here resets it.
     */
    override var limitPromptHasBeenShown: Boolean = false
        private set

    override fun limitPromptWasShown() {
        limitPromptHasBeenShown = true
    }

    fun navigate(navigationRoute: NavigationRoute) = navigate(navigationRoute, false)

    /**
     * Loads the feed of the route for the member. A circle that can't be read, or (outside a parent's view of a
     * child's circle) one the account hasn't joined, shows its empty state instead of the posts.
     */
    suspend fun setArgs(userId: Uuid, args: CircleFeedRoute) {
        // The route is stored before the suspending circleGet, so the derived flows restart
        // without waiting for the access check.
        _argsFlow.value = args
        _isParentViewFromDeepLinkFlow.value = args.userId != null && args.userId != userId
        val circle = circleApi.circleGet(args.circleId)
        // The member is looked up as the route's user when there is one, otherwise as the given
        // user.
        val member = circle?.members?.get(args.userId ?: userId)
        // For a route with a userId (a parent's view), only a missing circle blocks the feed; for
        // the account's own route, an absent member or any status other than JOINED also shows
        // CIRCLES_UNAVAILABLE.
        _accessEmptyStateFlow.value = when {
            circle == null -> EmptyState.CIRCLES_UNAVAILABLE
            args.userId == null && member?.status != MemberStatus.JOINED -> EmptyState.CIRCLES_UNAVAILABLE
            else -> EmptyState.NOT_EMPTY
        }
    }

    /**
     * For example, a parent viewing a child's circle gets false even when the child is an admin of
     * it.
     */
    private fun load(circlePlus: CirclePlus, userId: Uuid) {
        // Admin status applies only when the feed belongs to the signed-in account.
        isCircleAdminFlow.value = userId == userManager.accountUserId && circlePlus.isAdmin
    }

    /**
     * Passed to each mediator as its callback; isMine tells the screen whether the signed-in
     * account wrote the newest post.
     */
    private fun newestPostUpdated(isMine: Boolean) {
        isNewestPostMineFlow.value = isMine
        newPostReceivedFlow.value = true
    }

    /** The feed handled a new post; it shows the new-post banner when asked to. */
    fun newPostHandled(showBanner: Boolean) {
        // Cleared so the next new post raises the flag again.
        newPostReceivedFlow.value = false
        if (showBanner) _showNewPostBannerFlow.value = NewPostBannerState.SHOW
    }

    /**
     * Each call returns a new flow holding the item unchanged.
     */
    fun linkPreviewFlow(item: PostPlus): StateFlow<PostPlus?> = MutableStateFlow(item)

    /**
     * Compares the post's author with the signed-in account's id.
     */
    fun isOwner(item: PostPlus): Boolean = item.post.userId == userManager.accountUserId

    fun onIgnoreClick(item: PostPlus) {
        // Clears the reports on the server and updates the local row, so the reported mark goes
        // away without waiting for a reload.
        circleApi.respondReportsClear(item.post.circleId, item.post.id)
        postChanged(item.copy(isReported = false))
    }

    /** An event post shown before its image's renditions: they are taken from the event once. */
    fun onMissingRenditions(item: PostPlus) {
        // Only event shares with a share id get a lookup; any other post returns here.
        val eventId = item.post.shareId?.takeIf { item.post.shareType == ShareType.EVENT } ?: return
        // add returns false for an id already seen, so a post that keeps showing without
        // renditions triggers only one lookup.
        if (!missingRenditionsIds.add(item.post.id)) return
        viewModelScope.launch {
            // A missing event or missing renditions leaves the post as it is.
            eventRepo.eventGet(Uuid(eventId))?.renditions?.let { renditions ->
                postChanged(item.copy(post = item.post.copy(renditions = renditions)))
            }
        }
    }

    fun onReportClick(item: PostPlus): Boolean {
        // Remembered so onReportPost, called later from the sheet, knows which post to report.
        focusPost = item
        _showReportContentSheetFlow.value = true
        return true
    }

    fun onReportPost(reason: ReportReasons) {
        // The sheet closes first, even when no post is in focus.
        _showReportContentSheetFlow.value = false
        val post = focusPost?.post ?: return
        circleApi.respondReport(post, listOf(reason))
        analytics.postEvent("Report Circle Post", mapOf("reason" to reason.name))
    }

    fun onPostRemove(item: PostPlus) {
        val post = item.post
        // The share id goes along only for event shares.
        postApi.postArchive(post.circleId, post.id, if (post.shareType == ShareType.EVENT) post.shareId?.let { Uuid(it) } else null, post.threadId)
        // Marks the local row archived so the post leaves the list at once.
        postChanged(item.copy(isArchived = true))
    }

    fun onPostShare(context: Context, item: PostPlus) {
        viewModelScope.launch { externalIntents.sharePost(context, circle?.name, item.post) }
    }

    fun postChanged(item: PostPlus) {
        // Does nothing before the first pager is built.
        viewModelScope.launch { postMediator?.postUpdate(item) }
    }

    /** The empty state of the posts list from the paging load states (only the root feed shows its own). */
    suspend fun statesUpdate(loadStates: CombinedLoadStates, items: LazyPagingItems<*>?) {
        val refresh = loadStates.refresh
        emptyState.value = when {
            // A failed refresh shows CONTENT_MISSING whatever is already loaded; in a thread, zero
            // items stay NOT_EMPTY, and while loading the state is NOT_EMPTY as well.
            refresh is LoadState.Error -> EmptyState.CONTENT_MISSING
            // A null items counts as zero, so the root feed shows CIRCLE_FEED once loading
            // finishes.
            refresh is LoadState.NotLoading && threadId == null && (items?.itemCount ?: 0) <= 0 -> EmptyState.CIRCLE_FEED
            else -> EmptyState.NOT_EMPTY
        }
    }

    fun onNotificationBannerClicked() {
        analytics.postEvent("Go To Settings")
        val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
        intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
        // Starting an activity from the application context needs FLAG_ACTIVITY_NEW_TASK.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    /**
     * Leaving the feed marks its latest post as seen: the circle as viewed on the root feed, the thread's replies
     * inside a thread. Nothing is marked while no latest post is known.
     */
    fun onDispose() {
        val latest = postLatestFlow.value?.timestamp ?: return
        // The local copy lets the check below smart-cast, since the threadId property reads
        // argsFlow on each access.
        val threadId = threadId
        if (threadId == null) {
            circleApi.circleLastViewedSet(circleId, latest)
        } else {
            // Marking replies as seen needs a signed-in account; with none, nothing is recorded.
            userManager.accountUserId?.let { circleApi.repliesSeenAdd(it, threadId, latest) }
        }
    }

    fun onMessageUpdate(text: String) {
        // The text is passed through limit with the postTextLength value from remote config.
        _messageFlow.value = text.limit(remoteConfig.getLong("postTextLength").toInt())
    }

    /** Posts the message and the attached photo (the debouncer drops repeated taps). */
    fun onPostAdd() {
        debouncer.debounce {
            // Empty input, a circle not yet loaded, or no signed-in account makes the tap do
            // nothing.
            if (!canPostFlow.value) return@debounce
            val circle = circle ?: return@debounce
            val userId = userManager.accountUserId ?: return@debounce
            // The id reuses the one photoNew reserved, so the post matches its photo file; the
            // text is trimmed of surrounding whitespace.
            val post = Post(
                id = nextPostId ?: Uuid(),
                circleId = circle.id,
                timestamp = Timestamp.now(),
                userId = userId,
                preferredName = circleApi.circleService.userService.localPreferredName.orEmpty(),
                circleName = circle.name,
                text = _messageFlow.value.trim(),
                threadId = threadId,
            )
            val file = photoFileFlow.value
            // The upload runs in viewModelScope while the input is cleared at once, without
            // waiting for the result.
            viewModelScope.launch { postApi.postAdd(post, file) }
            nextPostId = null
            _messageFlow.value = ""
            photoFileFlow.value = null
            // Recomputes hasAttachedPhotoFlow, which becomes false now that the file is cleared.
            photoAcquired()
        }
    }

    /**
     * Returns the current file, or names a new one after nextPostId, reserving an id if none is
     * held; a first call with id X gives X.jpg, and later calls return that same file.
     */
    override fun photoNew(): File = photoFileFlow.value
        ?: photoUtil.imageFile("${nextPostId ?: Uuid().also { nextPostId = it }}.jpg").also { photoFileFlow.value = it }

    override fun photoCopy(stream: InputStream) {
        // Copies the picked image into the file photoNew returns, creating and naming it first if
        // needed.
        photoUtil.copyImageFile(stream, photoNew())
    }

    override fun photoAcquired() {
        // True only when a file is set and exists on disk, so a named file never written to gives
        // false.
        hasAttachedPhotoFlow.value = photoFileFlow.value?.exists() ?: false
    }

    override fun photoDelete() {
        // Nothing happens without a file; nextPostId is kept, so the next photo reuses the same
        // name.
        photoFileFlow.value?.let {
            photoUtil.deleteImageFile(it)
            photoFileFlow.value = null
            photoAcquired()
        }
    }

    override fun photoCancel() {
        // Cancelling removes the photo the same way deleting does.
        photoDelete()
    }
}
