/*
 * Drives a circle's post feed, or the replies of one thread when a thread id is given, for a
 * Compose screen. Ids and mode come from SavedStateHandle. The viewed user's id feeds flows for
 * the profile, the RSVPs and the circle, and the circle builds a CirclePostMediator, then a Pager,
 * then the paged PostPlus stream that the screen collects. User taps become CircleFeedAction
 * values passed to sendAsync. Writes go straight to CircleApi and are also handed to the mediator
 * so the list updates. setupStates must run in composition before updateStates, scrollRestore or
 * any read of pagingItems, since it fills the lateinit Compose states they use.
 */
package org.valnoria.gliv.ux.circle.feed

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.View
import androidx.annotation.StringRes
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.core.content.ContextCompat
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.paging.LoadState
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.paging.map
import com.google.firebase.Timestamp
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import java.time.temporal.ChronoUnit
import java.io.File
import java.io.IOException
import java.io.InputStream
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.valnoria.gliv.ExternalIntents
import org.valnoria.gliv.R
import org.valnoria.gliv.analytics.Analytics
import org.valnoria.gliv.model.api.CircleApi
import org.valnoria.gliv.model.api.DevicePrefsApi
import org.valnoria.gliv.model.api.EventApi
import org.valnoria.gliv.model.api.UserApi
import org.valnoria.gliv.model.config.RemoteConfig
import org.valnoria.gliv.model.data.Circle
import org.valnoria.gliv.model.data.CirclePlus
import org.valnoria.gliv.model.data.MemberStatus
import org.valnoria.gliv.model.data.Post
import org.valnoria.gliv.model.data.PostPlus
import org.valnoria.gliv.model.data.ProfilePrivate
import org.valnoria.gliv.model.data.ReportedPost
import org.valnoria.gliv.model.data.ShareType
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.model.data.getUuid
import org.valnoria.gliv.model.db.user.UserDatabaseWrapper
import org.valnoria.gliv.model.db.user.circles.CirclePost
import org.valnoria.gliv.model.db.user.event.EventRsvp
import org.valnoria.gliv.model.paging.CirclePostMediator
import org.valnoria.gliv.model.repository.UserManager
import org.valnoria.gliv.model.webservice.firebase.CircleService
import org.valnoria.gliv.ui.notification.NotifyManager
import org.valnoria.gliv.ui.photo.PhotoModel
import org.valnoria.gliv.ui.util.DateFormatUtil
import org.valnoria.gliv.ui.util.PhotoUtil
import org.valnoria.gliv.ui.widget.EmptyState
import org.valnoria.gliv.util.Debouncer
import org.valnoria.gliv.util.ext.getMutableStateFlow
import org.valnoria.gliv.util.ext.asStateFlow
import org.valnoria.gliv.util.ext.preferEmpty
import org.valnoria.gliv.util.ext.preferNull
import org.valnoria.gliv.util.ext.limit
import org.valnoria.gliv.util.ext.safeCollect
import org.valnoria.gliv.util.ext.toLocalDateTime
import org.valnoria.gliv.util.ext.toLocalTime
import org.valnoria.gliv.ux.circle.home.CircleMode
import org.valnoria.mobile.ext.shareInDefaults
import org.valnoria.mobile.ui.compose.DrawerEndState
import org.valnoria.mobile.ui.compose.hoist
import org.valnoria.mobile.ui.ext.resolveColor
import org.valnoria.gliv.ui.ext.getColorFromAttr
import org.valnoria.gliv.ui.ext.tintDrawableWithColor
import timber.log.Timber

/**
 * Serves as PhotoModel for the composer's attached photo, as PostModel for list rows and as
 * ViewPostModel for the thread origin header; the Observable fields below back that header.
 */
@HiltViewModel
@SuppressLint("StaticFieldLeak")
class CircleFeedViewModel @Inject constructor(
    private val analytics: Analytics,
    private val circleApi: CircleApi,
    circleService: CircleService,
    @ApplicationContext private val context: Context,
    private val dateFormatUtil: DateFormatUtil,
    private val dbManager: UserDatabaseWrapper,
    eventApi: EventApi,
    val externalIntents: ExternalIntents,
    @Named("isUnitTest") private val isUnitTest: Boolean,
    private val notifyManager: NotifyManager,
    private val photoUtil: PhotoUtil,
    prefs: DevicePrefsApi,
    private val remoteConfig: RemoteConfig,
    private val savedStateHandle: SavedStateHandle,
    private val userApi: UserApi,
    private val userManager: UserManager,
) : SharedListViewModel<CircleFeedViewModel.CircleFeedAction>(context, dateFormatUtil),
    PhotoModel,
    ViewPostModel,
    PostModel {

    // the setter only persists the value; the current field keeps its initial value
    private var clearCache: Boolean = savedStateHandle[CLEAR] ?: true
        set(value) { savedStateHandle[CLEAR] = value }
    /**
     * A missing key gives TOP, and so does a stored name that is not an enum constant, because
     * valueOf throws IllegalArgumentException and the catch maps it to TOP.
     */
    val mode: CircleMode = savedStateHandle.get<String>(MODE)?.let { try {CircleMode.valueOf(it)} catch (e: java.lang.IllegalArgumentException) { CircleMode.TOP} } ?: CircleMode.TOP
    /**
     * A missing circle id throws IllegalArgumentException while the ViewModel is being created.
     */
    val circleId: Uuid = requireNotNull(savedStateHandle.get<String>(CIRCLE_ID)) { "Missing circleId" }.let { getUuid(it) }
    /**
     * Assigned only by setupStates; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var pagingItems: LazyPagingItems<PostPlus>
        private set
    /**
     * These Compose states are created with remember inside setupStates and are then driven by
     * updateStates.
     */
    private lateinit var isBeforeLoadingState: MutableState<Boolean>
    private lateinit var isLoadingState: MutableState<Boolean>
    lateinit var emptyState: MutableState<EmptyState>
        private set
    private lateinit var errorState: MutableState<Throwable?>

    /**
     * Null means the root circle feed; otherwise the feed shows the replies of this thread, and
     * several calls key on threadId ?: circleId.
     */
    val threadId: Uuid? = savedStateHandle.get<String>(THREAD_ID)?.let { getUuid(it) }
    /**
     * Backed by SavedStateHandle so the draft text survives process death; updateMessage caps its
     * length and post clears it.
     */
    private val _messageFlow =savedStateHandle.getMutableStateFlow(MESSAGE, "", viewModelScope)
    val messageFlow: Flow<String> = _messageFlow.asStateFlow()
    /**
     * Saved under FOCUS_POST_ID so the focused post's id survives recreation; focusPost writes it
     * along with the in-memory focusPost.
     */
    private var focusPostIdFlow = savedStateHandle.getMutableStateFlow<Uuid?>(FOCUS_POST_ID, null, viewModelScope)

    /**
     * A USER_ID argument pins the feed to that user for its lifetime. Without one the flow follows
     * the signed-in account and skips nulls, so it emits nothing while signed out.
     */
    private val userIdFlow: Flow<Uuid> = savedStateHandle.get<String>(USER_ID)?.let { getUuid(it) }?.let { MutableStateFlow(it) } ?: userManager.accountUserIdFlow.filterNotNull()
    /**
     * Holds an empty ProfilePrivate until the first profile arrives, so the name getters can take
     * their logging fallback early on.
     */
    private val profileFlow = userIdFlow.flatMapLatest { userApi.profileFlow(it) }.asStateFlow(ProfilePrivate(), viewModelScope)
    /**
     * Only the second element of each RSVP pair is kept. The list matters only as a trigger in the
     * init combine that reruns updateReported.
     */
    private val eventRsvpsFlow: StateFlow<List<EventRsvp>> = userIdFlow.flatMapLatest { userId -> eventApi.userRsvpsFlow(userId).map { rsvps -> rsvps.map { it.second } } }.asStateFlow(emptyList(), viewModelScope)
    /**
     * Written only by load; it stays false in unit tests and whenever the viewed user is not the
     * account user.
     */
    val isCircleAdminFlow = MutableStateFlow(false)

    /**
     * Each emission caches the circle for the synchronous getters and calls load, which marks the
     * feed in view, clears its notifications and sets the admin flag. flatMapLatest restarts the
     * circle query when the user id changes.
     */
    val circlePlusFlow: Flow<CirclePlus?> = userIdFlow.flatMapLatest { userId ->
        circleApi.circlePlusFlow(circleId, userId).onEach { circlePlus ->
            circle = circlePlus?.circle
            circlePlus?.let { load(it, userId) }
        }
    }.shareInDefaults(viewModelScope)
    private val circleFlow = circlePlusFlow.map { it?.circle }
    /**
     * Emits only in a thread feed: with no threadId the lambda yields null and filterNotNull drops
     * it. Each origin post fills the header fields; for example, a post with renditions and blank
     * text shows the image and hides the icon and the text.
     */
    val threadOriginFlow: Flow<PostPlus> = combine(circleFlow, userIdFlow) { circle, userId ->
        threadId?.let { circleApi.postPlusGet(circle, it, userId) }
    }.filterNotNull().onEach { postPlus ->
        threadOrigin = postPlus
        val post = postPlus.post
        postField.set(post)
        // The icon and the image are exclusive: blank renditions show the icon, any renditions
        // show the image.
        iconVisibility.set(if (post.renditions.isNullOrBlank()) View.VISIBLE else View.GONE)
        imageVisibility.set(if (post.renditions.isNullOrBlank()) View.GONE else View.VISIBLE)
        // The reference area shows when the post has either a share or an image.
        referenceVisibility.set(if (!post.hasShare && !post.hasImage) View.GONE else View.VISIBLE)
        textVisibility.set(if (post.text.isNullOrBlank()) View.GONE else View.VISIBLE)
        shareTypeNameField.set(post.shareType?.run { context.getString(nameId) }.preferEmpty())
        timestampField.set(dateFormatUtil.formatDateTimeYearAbbrevMonth(post.timestamp.toLocalDateTime()))
        // An untitled image share gets a generic title string; other posts keep their own title,
        // which may be null.
        titleField.set(if (post.title.isNullOrBlank() && post.shareType == ShareType.IMAGE) context.getString(R.string.content_user_image_title) else post.title)
    }.shareInDefaults(viewModelScope)
    /**
     * Read by the header click handlers and by updateReported, where a non-null value keeps an
     * admin's contentReported false.
     */
    private var threadOrigin: PostPlus? = null

    override val iconVisibility: ObservableInt = ObservableInt(View.GONE)
    override val imageVisibility: ObservableInt = ObservableInt(View.GONE)
    override val textVisibility: ObservableInt = ObservableInt(View.GONE)
    override val linkTitleField = ObservableField("")
    override val linkVisibility = ObservableInt(View.GONE)
    override val postField = ObservableField<Post?>()
    override val referenceVisibility: ObservableInt = ObservableInt(View.GONE)
    override val shareTypeNameField = ObservableField("")
    override val timestampField = ObservableField("")
    override val titleField = ObservableField<String?>()

    /**
     * Kept alongside the saved id, but unlike the id it is lost on process death.
     */
    private var focusPost: PostPlus? = null

    override fun focusPost(item: PostPlus) {
        focusPostIdFlow.value = item.post.id
        focusPost = item
    }


    /**
     * A missing CirclePlus counts as off; onToggleNotification reads this value to pick the event,
     * the snackbar and the new setting.
     */
    val isNotificationEnabledFlow: StateFlow<Boolean> = circlePlusFlow.map { it?.noticeOn == true }.asStateFlow(false, viewModelScope)

    /**
     * The initial load and the page size both read the same remote value, so the first load is one
     * page instead of Paging's default of three pages.
     */
    private val pagingConfig = PagingConfig(
        pageSize = remoteConfig.circleFeedPageSize,
        enablePlaceholders = false,
        initialLoadSize = initialLoadSize
    )
    /**
     * Built once and then reused: later circle or user emissions return the same mediator, so it
     * keeps the first circle and user it got. It receives the saved clear flag with a setter that
     * persists changes, is fed local edits by post and postChanged, and is stopped in onCleared.
     */
    private var postMediator: CirclePostMediator? = null
    private val postMediatorFlow = combine(circleFlow.filterNotNull(), userIdFlow.filterNotNull()) { circle, userId ->
        postMediator ?: CirclePostMediator(circle, threadId, userId, circleService, viewModelScope, dbManager, userManager, clearCache.hoist { clearCache = it }).also { postMediator = it }
    }.filterNotNull()
    /**
     * Each mediator emission builds a new Pager whose pagingSourceFactory returns the mediator's
     * pagingSource whenever paging asks for a source.
     */
    private val pagerFlow: Flow<Pager<PostPlus, CirclePost>> = postMediatorFlow.map { clPostMediator ->
        Pager(
            config = pagingConfig,
            remoteMediator = clPostMediator,
            pagingSourceFactory = { clPostMediator.pagingSource }
        )
    }
    /**
     * flatMapLatest drops the previous Pager's stream when a new Pager arrives; each stored
     * CirclePost is mapped to a PostPlus for display.
     */
    private val pagingDataFlow: Flow<PagingData<PostPlus>> = pagerFlow.flatMapLatest { it.flow }.map { pagingData -> pagingData.map { it.toPostPlus() } }
    /**
     * Holds the newest post of this feed or thread; updateLastViewed uses its timestamp as the
     * seen mark.
     */
    private val postLatestFlow = circleApi.postLatestFlow(circleId, threadId).asStateFlow(null, viewModelScope)

    /**
     * The drawer sections bind only once a circle is known, because null circles are filtered out.
     */
    val drawerActivitiesFlow = drawerActivitiesBind(circleFlow.filterNotNull())
    val drawerNotesFlow = drawerNotesBind(circleFlow.filterNotNull())
    val drawerMediaFlow = drawerMediaBind(circleFlow.filterNotNull())
    val drawerDiscoverFlow = drawerDiscoverBind(circleFlow.filterNotNull())
    val circleMembershipFlow = circleApi.joinedCountFlow(circleId)

    /**
     * Plain copy of reportedPostsFlow for synchronous reads in hasReportedThreadPosts and as the
     * default in updateReported.
     */
    private var reportedPosts: List<ReportedPost> = emptyList()
    val reportedPostsFlow: StateFlow<List<ReportedPost>> = circleApi.reportedPostsFlow(circleId).onEach { reportedPosts = it }.asStateFlow(emptyList(), viewModelScope)
    override val photoFileFlow = MutableStateFlow<File?>(null)
    override val photoVisibility = ObservableInt(View.GONE)
    override val renditionsFlow = MutableStateFlow<String?>(null)
    override val promptState = mutableStateOf(false)
    var listState: LazyListState? = null
        private set
    private val debouncer = Debouncer(HALF_SECOND)
    /**
     * Ids of posts the user expanded, held only in memory, so expansion resets when the ViewModel
     * is recreated.
     */
    private val expandedPosts = mutableSetOf<Uuid>()
    val hasAttachedPhotoFlow = MutableStateFlow(false)
    /**
     * A photo alone or any non-blank text enables sending; text made only of whitespace, with no
     * photo, does not.
     */
    val canPostFlow: StateFlow<Boolean> = combine(_messageFlow, hasAttachedPhotoFlow) { message, hasPhoto -> message.isNotBlank() || hasPhoto }.asStateFlow(false, viewModelScope)

    val titleFlow = titleBind(circlePlusFlow)
    val showPostMessageFlow = showPostMessageBind(userIdFlow)
    /**
     * Changed only for admins: true when any reported post exists and no thread origin has loaded.
     */
    var contentReported = false

    init {
        // In unit tests neither collector starts.
        if (!isUnitTest) {
            viewModelScope.launch {
                // Reevaluates reported content whenever the reports, the admin flag or the RSVPs
                // change; the RSVP value is ignored and only forces a rerun.
                combine(reportedPostsFlow, isCircleAdminFlow, eventRsvpsFlow) { reported, isAdmin, _ ->
                    updateReported(reported, isAdmin)
                }.collect()
            }
            viewModelScope.launch {
                // In a thread feed, each origin emission rechecks the reports using the current
                // admin flag; threadOrigin is set by then, so an admin's contentReported becomes
                // false.
                threadOriginFlow.flatMapLatest { reportedPostsFlow }.safeCollect { updateReported(it) }
            }
        }
        // Only TOP mode records this circle as the last one viewed.
        if (mode == CircleMode.TOP) {
            prefs.setLastCircleViewed(circleId)
        }
    }


    override fun isAdmin() = isCircleAdminFlow.value
    override fun isRootFeed() = threadId == null
    fun getCodeOfConductUrl() = circleApi.codeOfConductUrl()
    /**
     * Falls back to an empty name and logs an error when the profile has none, which includes the
     * time before profileFlow has loaded.
     */
    fun getPreferredName(): String = profile.preferredName ?: "".also { Timber.e("Missing preferredName for userId ${profile.userId}") }
    private fun getLocalPreferredName(): String = profile.localPreferredName ?: "".also { Timber.e("Missing localPreferredName for userId ${profile.userId}") }
    /**
     * Created lazily and reused until post clears it, so the photo file named by photoNew and the
     * post that carries the photo share one id.
     */
    private fun getNextPostId(): Uuid = _nextPostId ?: Uuid().also { _nextPostId = it }
    private var _nextPostId: Uuid? = null
    private val profile: ProfilePrivate
        get() = profileFlow.value
    private var circle: Circle? = null
    /**
     * circle is cached from circlePlusFlow, so this returns empty until that flow has emitted.
     */
    fun getCircleName() = circle?.name.preferEmpty()

    /**
     * As a getter it gives the real value when pagingConfig reads it during construction; a stored
     * property declared here would still be 0 at that moment.
     */
    private val initialLoadSize: Int
        get() = remoteConfig.circleFeedPageSize

    fun isParentView() = mode == CircleMode.FAMILY

    /**
     * Sends after 400 ms inside viewModelScope, so the action is dropped if the scope is cancelled
     * before then.
     */
    private fun delaySend(action: CircleFeedAction) = viewModelScope.launch { delay(400); sendAsync(action) }
    /**
     * Acts on whichever drawer the layout registered, the phone DrawerEndState or the tablet
     * boolean state, and skips each one that is null.
     */
    suspend fun drawerClose() {
        phoneDrawerState?.close()
        tabletDrawerState?.value = false
    }
    suspend fun drawerOpen() {
        phoneDrawerState?.open()
        tabletDrawerState?.value = true
    }
    fun setDrawerState(state: DrawerEndState) {
        phoneDrawerState = state
    }
    private var tabletDrawerState: MutableState<Boolean>? = null
    private var phoneDrawerState: DrawerEndState? = null

    var hasRedirected: Boolean
        get() = savedStateHandle[HAS_REDIRECTED] ?: false
        set(value) { savedStateHandle[HAS_REDIRECTED] = value }
    /**
     * The phone state wins when present; otherwise the tablet state is used, and closed is the
     * default.
     */
    val drawerIsOpen: Boolean get() = phoneDrawerState?.isOpen() ?: tabletDrawerState?.value ?: false
    /**
     * Throws unless setDrawerState has been called.
     */
    val drawerState: DrawerEndState get() = requireNotNull(phoneDrawerState)

    /**
     * A post without a link sends an empty URL.
     */
    fun onLinkClick(item: PostPlus) = sendAsync(CircleFeedAction.LinkOpen(item.linkUrl.preferEmpty()))
    /**
     * The header link fires only when the origin post has a non-empty URL.
     */
    override fun onLinkClick() {
        threadOrigin?.linkUrl.preferNull()?.run { sendAsync(CircleFeedAction.LinkOpen(this)) }
    }
    override fun onSharedMediaClick(item: PostPlus) {
        analytics.postEvent("Circle Sidebar Item Tapped", mapOf("type" to (item.post.shareType?.toString() ?: "")))
        sendAsync(CircleFeedAction.NavigateToMultiImageViewer(circleId, item.post.id))
    }
    fun onEditDescription() = sendAsync(CircleFeedAction.EditDescription(circle?.description.orEmpty()))
    fun updateDescription(newDescription: String): Job {
        analytics.postEvent("Circle Description Save")
        return circleApi.circleUpdateDescription(circleId, newDescription)
    }
    override fun onImageClick() { threadOrigin?.let { onImageClick(it) } }
    /**
     * Every step reads the value before the preference write, so all three follow the flip: when
     * notifications are on, the Off event and the off snackbar are sent and false is stored.
     */
    fun onToggleNotification() {
        if (isNotificationEnabledFlow.value) analytics.postEvent("Turn Off Notification", mapOf("Circle Sidebar" to "True"))
        else analytics.postEvent("Turn On Notification", mapOf("Circle Sidebar" to "True"))
        sendAsync(CircleFeedAction.ShowSnackbar(if (isNotificationEnabledFlow.value) R.string.circle_feed_notifications_off else R.string.circle_feed_notifications_on))
        circleApi.circleNoticePrefSet(circleId, !isNotificationEnabledFlow.value)
    }
    /**
     * A post without renditions ignores the tap.
     */
    override fun onImageClick(item: PostPlus) { item.post.renditions?.run { sendAsync(CircleFeedAction.ImageClick(this)) } }
    override fun onReferenceClick() { threadOrigin?.let { onReferenceClick(it) } }
    /**
     * Image shares open the image viewer; every other share type, including none, goes to the item
     * screen.
     */
    override fun onReferenceClick(item: PostPlus) {
        if (item.post.shareType == ShareType.IMAGE) {
            onImageClick(item)
        } else {
            analytics.postEvent("Circle Sidebar Item Tapped", mapOf("type" to (item.post.shareType?.toString() ?: "")))
            sendAsync(CircleFeedAction.NavigateToItem(item.post, isParentView()))
        }
    }
    override fun onReportClick(item: PostPlus) {
        sendAsync(CircleFeedAction.ReportPost(item))
    }
    override fun onIgnoreClick(item: PostPlus) {
        // Clears the reports remotely and at once marks the local row as not reported.
        circleApi.respondReportsClear(item.post.circleId, item.post.id)
        postChanged(item.copy(reported = false))
    }
    override fun onPostClick(item: PostPlus) {
        delaySend(CircleFeedAction.NavigateToDetails(item))
    }
    /**
     * Records the focus first, so it is already set when the delayed reply action arrives.
     */
    override fun onReplyClick(item: PostPlus) {
        focusPost(item)
        delaySend(CircleFeedAction.ReplyToPost(item))
    }
    override fun onRemoveClick(item: PostPlus) {
        sendAsync(CircleFeedAction.RemovePost(item))
    }
    /**
     * Name and local time joined by the pipe string; the time is cut to whole minutes and uses the
     * locale's short time format.
     */
    override fun formatNameAndDate(item: PostPlus) = context.getString(R.string.separator_pipe, item.post.preferredName,
        item.post.timestamp.toLocalTime().truncatedTo(ChronoUnit.MINUTES).format(DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT)))
    /**
     * Non-admins always get false; admins get true when any report's threadId equals this post's
     * id.
     */
    override fun hasReportedThreadPosts(item: PostPlus): Boolean = if (isAdmin()) reportedPosts.any { it.threadId == item.post.id } else false
    override fun isExpanded(item: PostPlus) = expandedPosts.contains(item.post.id)
    /**
     * Compares with the signed-in account, not the feed's user, so in a feed opened for another
     * user only the account's own posts count as owned.
     */
    override fun isOwner(item: PostPlus): Boolean = item.post.userId == userManager.accountUserId
    /**
     * A post without text copies nothing.
     */
    override fun onCopyText(item: PostPlus) {
        val text = item.post.text ?: return
        val copy = ClipData.newPlainText(context.getString(R.string.post_copy_text_label), text)
        val manager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        manager.setPrimaryClip(copy)
    }

    /**
     * add returns false for an id already present, so expanding the same post twice triggers only
     * one mediator update.
     */
    override fun onExpandClick(item: PostPlus) {
        if (expandedPosts.add(item.post.id)) {
            postChanged(item)
        }
    }

    private suspend fun isRestricted(userId: Uuid) = userApi.profileGet(userId)?.isRestricted == true
    /**
     * Denied when signed out or restricted; FAMILY mode skips the membership check, and in other
     * modes the account must have JOINED status.
     */
    suspend fun isAccessDenied(): Boolean {
        val userId = userManager.accountUserId ?: return true
        return when {
            isRestricted(userId) -> true
            isParentView() -> false
            else -> !isJoined(userId)
        }
    }
    private suspend fun isJoined(userId: Uuid): Boolean {
        Timber.v("isJoined($userId)")
        // A missing circle, a missing member entry or any status other than JOINED gives false.
        return circleApi.circleGet(circleId)?.let { Timber.v("isJoined $it"); it.members?.get(userId)?.status == MemberStatus.JOINED } ?: Timber.v("isJoined false, couldn't find circle $circleId").let { false }
    }

    /**
     * The key is the thread id for a thread feed and the circle id for the root feed.
     */
    private fun load(circlePlus: CirclePlus, userId: Uuid) {
        circleApi.setFeedInView(threadId ?: circleId)
        notifyManager.cancelNotifications(threadId ?: circleId)
        // Admin controls show only when the viewed user is the account user and that user is an
        // admin.
        isCircleAdminFlow.value = !isUnitTest && userId == userManager.accountUserId && circlePlus.isAdmin()
    }
    fun menuFor(post: PostPlus, view: View) = sendAsync(CircleFeedAction.ShowMenu(post, view))

    /**
     * Scroll position persisted in SavedStateHandle: updateLastViewed writes it, and scrollRestore
     * reads it and resets it to 0.
     */
    private var firstVisibleIndex: Int
        get() = savedStateHandle[FIRST_INDEX] ?: 0
        set(value) { savedStateHandle[FIRST_INDEX] = value }
    private var firstVisibleOffset: Int
        get() = savedStateHandle[FIRST_OFFSET] ?: 0
        set(value) { savedStateHandle[FIRST_OFFSET] = value }

    /**
     * Clears the in-view marker set by load and stops the mediator.
     */
    override fun onCleared() {
        super.onCleared()
        circleApi.setFeedInView(null)
        postMediator?.stop()
    }

    override fun photoAcquired() {
        // True only when a file is set and exists on disk, so a file named by photoNew but not yet
        // written does not enable sending.
        hasAttachedPhotoFlow.value = photoFileFlow.value?.exists() ?: false
    }
    override fun photoCancel() {
        photoDelete()
    }
    @Throws(IOException::class)
    override fun photoCopy(stream: InputStream) {
        // Writes into the file from photoNew, which names it on first use; an IOException reaches
        // the caller.
        photoUtil.copyImageFile(stream, photoNew())
    }
    /**
     * Does nothing when no file is attached; otherwise deletes the file and recomputes
     * hasAttachedPhotoFlow.
     */
    override fun photoDelete() {
        photoFileFlow.value?.let {
            photoUtil.deleteImageFile(it)
            photoFileFlow.value = null
            photoAcquired()
        }
    }
    /**
     * Reuses the current file, so repeated picks overwrite one jpg named after the next post id.
     */
    override fun photoNew(): File = photoFileFlow.value ?: photoUtil.imageFile("${getNextPostId()}.jpg").also { photoFileFlow.value = it }

    /**
     * Nothing is sent unless canPostFlow is true, the circle name is known and an account is
     * signed in. After a send the id, message and photo reset, so the next draft gets a fresh id.
     * The returned Boolean is the debouncer's result.
     */
    fun post(): Boolean {
        return debouncer.debounce {
            if (canPostFlow.value) {
                circle?.name?.let { groupName ->
                    userManager.accountUserId?.let { userId ->
                        val post = Post(
                            id = getNextPostId(),
                            circleId = circleId,
                            timestamp = Timestamp.now(),
                            userId = userId,
                            preferredName = getLocalPreferredName(),
                            circleName = groupName,
                            text = _messageFlow.value.trim(),
                            threadId = threadId
                        )
                        // Sent to CircleApi and also handed to the mediator, so the local list
                        // gets the new post too.
                        circleApi.postAdd(post, photoFileFlow.value)
                        postMediator?.postAdd(post)
                        _nextPostId = null
                        _messageFlow.value = ""
                        // The file is detached here, not deleted; photoAcquired then turns the
                        // attached flag off.
                        photoFileFlow.value = null
                        sendAsync(CircleFeedAction.TextReset)
                        photoAcquired()
                    }
                }
            }
        }
    }
    /**
     * Updates only the local copy through the mediator; with no mediator it does nothing.
     */
    private fun postChanged(post: PostPlus) = viewModelScope.launch { postMediator?.update(post) }
    fun removePost(post: PostPlus) {
        val circleId = post.post.circleId
        val id = post.post.id
        val shareId = post.post.shareId?.let { getUuid(it) }
        // Event shares pass their share id to postArchive; every other type passes null.
        circleApi.postArchive(circleId, id, if (post.post.shareType == ShareType.EVENT) shareId else null, post.post.threadId)
        // The row is marked archived locally right away.
        postChanged(post.copy(archived = true))
    }

    /**
     * Text longer than remoteConfig.postTextLength is cut by limit.
     */
    fun updateMessage(text: String) {
        _messageFlow.value = text.limit(remoteConfig.postTextLength)
    }


    fun expandColor(context: Context, item: PostPlus): Int =
        context.resolveColor(if (item.isMine) R.attr.glivTextColor else R.attr.colorPrimary)

    fun repliesLayoutGravity(item: PostPlus) = if (item.isMine) Gravity.END else Gravity.START
    fun repliesVisibility(item: PostPlus) = if (item.repliesCount > 0) View.VISIBLE else View.GONE
    /**
     * More than 10 replies shows the capped string; 3 replies gives the counted string with 3, and
     * 11 gives the cap.
     */
    override fun repliesText(item: PostPlus) = if (item.repliesCount > 10) context.getString(R.string.circle_feed_action_view_replies_cap) else context.getString(R.string.circle_feed_action_view_replies, item.repliesCount)
    fun repliesUnseenVisibility(item: PostPlus) = if (item.repliesHasNew) View.VISIBLE else View.GONE
    fun reportedVisibility(post: PostPlus) = if (post.reported && isCircleAdminFlow.value) View.VISIBLE else View.GONE
    fun postDrawable(context: Context): Drawable? = context
        .tintDrawableWithColor(R.drawable.ic_send_black_24dp, context.getColorFromAttr(
            if (canPostFlow.value) R.attr.colorPrimary else R.attr.glivTextColorSecondary
        ))
    /**
     * Counts the people beyond the first: an rsvpCount of 4 shows the plus string with 3, while 0
     * or 1 shows nothing.
     */
    fun rsvpCount(item: PostPlus) = if (item.rsvpCount > 1) context.getString(R.string.circle_feed_rsvp_plus, item.rsvpCount - 1) else ""
    /**
     * Null when the post has no share type or hasShare is false.
     */
    fun shareType(item: PostPlus) = item.post.shareType?.run { if (item.hasShare) context.getString(nameId) else null }
    /**
     * White over images and the primary color elsewhere; null when the share type has no icon.
     */
    fun shareTypeIcon(context: Context, item: PostPlus, overImage: Boolean): Drawable? = item.post.shareType?.iconId?.run {
        context.tintDrawableWithColor(this, if (overImage) ContextCompat.getColor(context, R.color.white) else context.resolveColor(R.attr.colorPrimary))
    }
    // over an image these share types hide their icon; elsewhere all other share types do
    fun shareTypeVisibility(item: PostPlus, overImage: Boolean) = item.post.shareType
        ?.run {
            // Trace: THOUGHT over an image gives listed true and so GONE, and in plain text gives
            // false and so VISIBLE; an unlisted type does the reverse; a post with no share type
            // is always GONE.
            val listed = ordinal == 9 || ordinal == 11 || this == ShareType.THOUGHT || ordinal == 12
            if (overImage) listed else !listed
        }
        ?.run { if (this) View.GONE else View.VISIBLE }
        ?: View.GONE
    fun textColor(context: Context, item: PostPlus) = when {
        // In an admin's view, a reported post's error color wins over the color for one's own
        // posts.
        item.reported && isCircleAdminFlow.value -> context.resolveColor(R.attr.glivColorError)
        item.isMine -> context.resolveColor(R.attr.colorOnPrimary)
        else -> context.resolveColor(R.attr.glivTextColor)
    }
    fun textColorLink(context: Context, item: PostPlus) = when {
        item.isMine -> context.resolveColor(R.attr.colorPrimaryVariant)
        else -> context.resolveColor(R.attr.colorPrimary)
    }
    /**
     * The defaults are the cached report list and the current admin flag.
     */
    fun updateReported(
        reportedPosts: List<ReportedPost> = this.reportedPosts,
        isAdmin: Boolean? = isCircleAdminFlow.value
    ) {
        // Only an admin value of true changes contentReported; false or null leave it as it is.
        when (isAdmin) {
            true -> contentReported = reportedPosts.isNotEmpty() && threadOrigin == null
            else -> Unit
        }
    }

    fun onViewAllClicked(sharedItemsType: SharedItemsType) = sendAsync(CircleFeedAction.ViewAll(sharedItemsType, circleId, isParentView()))

    /**
     * Saves the scroll position for scrollRestore, then marks the newest post's timestamp as seen:
     * circle-wide in the root feed, as replies seen by the account in a thread feed. Nothing is
     * marked until postLatestFlow has a value.
     */
    fun updateLastViewed() {
        firstVisibleIndex = listState?.firstVisibleItemIndex ?: 0
        firstVisibleOffset = listState?.firstVisibleItemScrollOffset ?: 0
        postLatestFlow.value?.run {
            // Qualified so it reads the ViewModel's threadId and not a member of the run receiver.
            val feedThreadId = this@CircleFeedViewModel.threadId
            if (feedThreadId == null) {
                circleApi.circleLastViewedSet(circleId, timestamp)
            } else {
                userManager.accountUserId?.let { userId ->
                    circleApi.repliesSeenAdd(userId, feedThreadId, timestamp)
                }
            }
        }
    }

    /**
     * Emits the item unchanged, once; no preview is fetched here.
     */
    override fun linkPreviewFlow(item: PostPlus): Flow<PostPlus> = flow {
        emit(item)
    }

    /**
     * Must run in composition before updateStates. remember keeps the states across
     * recompositions, and the list state starts at the saved index and offset.
     */
    @Composable
    fun setupStates() {
        isBeforeLoadingState = remember { mutableStateOf(true) }
        isLoadingState = remember { mutableStateOf(true) }
        emptyState = remember { mutableStateOf(EmptyState.NOT_EMPTY) }
        errorState = remember { mutableStateOf<Throwable?>(null) }
        listState = rememberLazyListState(firstVisibleIndex, firstVisibleOffset)
        // collectAsLazyPagingItems ties paging collection to this composition.
        pagingItems = pagingDataFlow.collectAsLazyPagingItems()
    }

    /**
     * A small state machine over the refresh load state, run after setupStates. It goes from
     * before-loading, to the first Loading, to all three states NotLoading, and scroll is restored
     * once that happens. An error at any point ends loading and is recorded.
     */
    fun updateStates() {
        val refreshLoadState = pagingItems.loadState.refresh
        when {
            refreshLoadState is LoadState.Error -> {
                Timber.e(refreshLoadState.error, "CircleFeedPosts")
                isBeforeLoadingState.value = false
                isLoadingState.value = false
                errorState.value = refreshLoadState.error
            }
            // Reacts only to the first Loading; later Loading states are ignored here.
            isBeforeLoadingState.value && refreshLoadState is LoadState.Loading -> {
                isBeforeLoadingState.value = false
                isLoadingState.value = true
                errorState.value = null
            }
            // Needs refresh, prepend and append all idle, so scroll restore waits until no page
            // load is running.
            isLoadingState.value && !isBeforeLoadingState.value && refreshLoadState is LoadState.NotLoading && pagingItems.loadState.prepend is LoadState.NotLoading &&
                    pagingItems.loadState.append is LoadState.NotLoading -> {
                isLoadingState.value = false
                errorState.value = null
                scrollRestore()
            }
        }

        // A root feed that loaded 0 items shows the circle empty state; a thread feed with 0 items
        // stays NOT_EMPTY; any error shows CONTENT_MISSING.
        emptyState.value = when {
            errorState.value != null -> EmptyState.CONTENT_MISSING
            isBeforeLoadingState.value -> EmptyState.NOT_EMPTY
            !isLoadingState.value && threadId == null && pagingItems.itemCount <= 0 -> EmptyState.CIRCLE_FEED
            else -> EmptyState.NOT_EMPTY
        }.also { Timber.d("EmptyState $it") }
    }

    /**
     * Reads the saved position and resets it to 0 first, so each saved position is restored at
     * most once. After 100 ms it scrolls, and it retries every 100 ms while fewer items are loaded
     * than the target index.
     */
    private fun scrollRestore() {
        val firstVisibleIndex = firstVisibleIndex
        val firstVisibleOffset = firstVisibleOffset
        this.firstVisibleIndex = 0
        this.firstVisibleOffset = 0

        if (firstVisibleIndex > 0 || firstVisibleOffset > 0) {
            viewModelScope.launch {
                delay(100)
                // The loop ends when listState is null or the user starts scrolling, so a user's
                // scroll is never overridden.
                while(listState?.isScrollInProgress == false) {
                    listState?.scrollToItem(firstVisibleIndex, firstVisibleOffset)
                    if (pagingItems.itemCount <= firstVisibleIndex) {
                        delay(100)
                    } else {
                        break
                    }
                }
            }
        }
    }

    /**
     * One-shot UI requests passed to sendAsync; the screen carries out the navigation, menus and
     * snackbars.
     */
    sealed class CircleFeedAction {
        object TextReset : CircleFeedAction()
        class ShowMenu(val postPlus: PostPlus, val view: View) : CircleFeedAction()
        class ShowSnackbar(@StringRes val id: Int) : CircleFeedAction()
        class NavigateToDetails(val postPlus: PostPlus) : CircleFeedAction()
        class NavigateToItem(val post: Post, val isParentView: Boolean) : CircleFeedAction()
        class NavigateToMultiImageViewer(val circleId: Uuid, val postId: Uuid) : CircleFeedAction()
        class ImageClick(val renditions: String) : CircleFeedAction()
        class EditDescription(val currentDescription: String) : CircleFeedAction()
        class ReportPost(val postPlus: PostPlus) : CircleFeedAction()
        class ReplyToPost(val postPlus: PostPlus) : CircleFeedAction()
        class RemovePost(val postPlus: PostPlus) : CircleFeedAction()
        class SharePost(val postPlus: PostPlus) : CircleFeedAction()
        class LinkOpen(val url: String) : CircleFeedAction()
        class ViewAll(val sharedItemsType: SharedItemsType, val circleId: Uuid, val isParentView: Boolean) : CircleFeedAction()
    }

    /**
     * MODE through CLEAR, plus FIRST_INDEX and FIRST_OFFSET, are SavedStateHandle keys;
     * HALF_SECOND sets the debouncer's window for send.
     */
    companion object {
        const val MODE = "mode"
        const val CIRCLE_ID = "circleId"
        const val THREAD_ID = "threadId"
        const val MESSAGE = "message"
        private const val HAS_REDIRECTED = "has-redirected"
        const val FOCUS_POST_ID = "focusPostId"
        const val USER_ID = "userId"
        const val CLEAR = "clear"

        const val HORIZONTAL_MARGIN = 16
        const val MAX_MEDIA_TO_DISPLAY_PER_LINE = 4
        const val MAX_MEDIA_TO_DISPLAY = 4
        const val MAX_MEDIA_TO_DISPLAY_TABLET = 8
        const val MEDIA_PADDING = 2
        private const val HALF_SECOND = 500
        const val FIRST_INDEX = "firstIndex"
        const val FIRST_OFFSET = "firstOffset"
    }
}
