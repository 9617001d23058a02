/*
 * Backs a post-details screen. setArgs puts a circle and post id pair into postDataFlow, and every
 * other stream starts from it. postFlow fetches the post and writes its display values into
 * observable bindings. posterFlow, reportsFlow, reasonsFlow and circlePlusFlow are combined into
 * itemsFlow, the list of poster and reporter rows. The init block follows postFlow to load a link
 * preview into postPlus, and the click handlers turn the current state into PostAction events sent
 * through sendAsync.
 */
package org.valnoria.gliv.ux.circle.feed

import android.content.Context
import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import org.valnoria.gliv.R
import org.valnoria.gliv.model.api.CircleApi
import org.valnoria.gliv.model.data.CirclePlus
import org.valnoria.gliv.model.data.Post
import org.valnoria.gliv.model.data.PostPlus
import org.valnoria.gliv.model.data.ProfilePicturePrivacy
import org.valnoria.gliv.model.data.ProfilePublic
import org.valnoria.gliv.model.data.ShareType
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.model.data.getUuid
import org.valnoria.gliv.model.repository.UserManager
import org.valnoria.gliv.ui.base.BaseViewModel
import org.valnoria.gliv.ui.ext.withContextIO
import org.valnoria.gliv.ui.notification.NotifyManager
import org.valnoria.gliv.ui.util.DateFormatUtil
import org.valnoria.gliv.util.ext.asStateFlow
import org.valnoria.gliv.util.ext.flowOnDefault
import org.valnoria.gliv.util.ext.flowOnMain
import org.valnoria.gliv.util.ext.preferEmpty
import org.valnoria.gliv.util.ext.preferNull
import org.valnoria.gliv.util.ext.safeCollect
import org.valnoria.gliv.util.ext.toLocalDateTime

@HiltViewModel
class PostDetailsViewModel @Inject constructor(
    internal val circleApi: CircleApi,
    @ApplicationContext private val context: Context,
    private val dateFormatUtil: DateFormatUtil,
    private val notifyManager: NotifyManager,
    internal val userManager: UserManager,
) : BaseViewModel<PostDetailsViewModel.PostAction>(), ViewPostModel {
    /**
     * Written only by combineItems, so it stays false until itemsFlow has been collected and has
     * produced a list; onItemClick and reasonVisibility read it.
     */
    private var isAdministrator: Boolean = false
    /**
     * Set only when a link preview is populated successfully; while it is null, the handlers wrap
     * the Post held in postField instead.
     */
    internal var postPlus: PostPlus? = null
    override val postField = ObservableField<Post>(Post())
    override val iconVisibility = ObservableInt(GONE)
    override val imageVisibility = ObservableInt(GONE)
    override val linkTitleField: ObservableField<String> = ObservableField("")
    override val linkVisibility = ObservableInt(GONE)
    override val referenceVisibility: ObservableInt = ObservableInt(GONE)
    override val shareTypeNameField = ObservableField<String>("")
    override val textVisibility: ObservableInt = ObservableInt(GONE)
    override val timestampField = ObservableField<String>("")
    override val titleField = ObservableField<String>("")

    /**
     * Null until setArgs is called, and each derived flow filters nulls, so nothing is fetched
     * before then; as a StateFlow it drops a PostData equal to the current one, so repeating the
     * same ids does not refetch.
     */
    private val postDataFlow: MutableStateFlow<PostData?> = MutableStateFlow(null)

    /**
     * transformLatest cancels a fetch still in progress when new ids arrive; a null post passes
     * downstream but skips the binding writes; postFlow is cold, so posterFlow and the init
     * collector each run their own fetch.
     */
    @Suppress("PLATFORM_CLASS_MAPPED_TO_KOTLIN")
    private val postFlow: Flow<Post?> = postDataFlow.filterNotNull()
        .transformLatest { emitAll(flow { emit(circleApi.postGet(it.circleId, it.postId)) }) }
        .onEach {
            if (it == null) return@onEach

            postField.set(it)

            // The icon and the image are exclusive: blank renditions shows the icon, anything else
            // shows the image.
            iconVisibility.set(if (it.renditions.isNullOrBlank()) VISIBLE else GONE)
            imageVisibility.set(if (it.renditions.isNullOrBlank()) GONE else VISIBLE)
            // Also read by the init collector, so the link row can only appear when this reference
            // row is hidden.
            referenceVisibility.set(if (it.hasShare || it.hasImage) VISIBLE else GONE)
            textVisibility.set(if (it.text.isNullOrBlank()) GONE else VISIBLE)
            shareTypeNameField.set(it.shareType?.nameId?.let { context.getString(it) }.preferEmpty())
            timestampField.set(dateFormatUtil.formatDateTimeYearAbbrevMonth(it.timestamp.toLocalDateTime()))
            // Only an image post with a blank title gets the generic image title; other blank
            // titles are set unchanged.
            titleField.set(if (it.title.isNullOrBlank() && it.shareType == ShareType.IMAGE) context.getString(R.string.content_user_image_title) else it.title)
        }
        .flowOnMain()

    /**
     * Starts as an empty ProfilePublic, so the first combined list can hold a blank poster row
     * until profileGet returns; a null profile makes combineItems return an empty list.
     */
    private var posterFlow: StateFlow<ProfilePublic?> = postFlow.filterNotNull()
        .map { circleApi.profileGet(it.userId) }
        .asStateFlow(ProfilePublic(), viewModelScope)

    @Suppress("PLATFORM_CLASS_MAPPED_TO_KOTLIN")
    private val reportsFlow: Flow<Collection<ProfilePublic>> = postDataFlow.filterNotNull()
        .transformLatest { emitAll(circleApi.responseReportsFlow(it.circleId, it.postId)) }

    @Suppress("PLATFORM_CLASS_MAPPED_TO_KOTLIN")
    private val reasonsFlow = postDataFlow.filterNotNull()
        .transformLatest { emitAll(circleApi.responseReasonsFlow(it.circleId, it.postId)) }

    /**
     * With no signed-in account id this emits null, which combine turns into an empty admin list
     * and isAdmin false.
     */
    @Suppress("PLATFORM_CLASS_MAPPED_TO_KOTLIN")
    private val circlePlusFlow: StateFlow<CirclePlus?> = postDataFlow.filterNotNull()
        .transformLatest { postData ->
            emitAll(userManager.accountUserId?.let { circleApi.circlePlusFlow(postData.circleId, it) } ?: flowOf(null))
        }
        .asStateFlow(CirclePlus(), viewModelScope)

    /**
     * combine emits only after all four inputs have each emitted once, then again on any change;
     * combineItems therefore runs in the flowOnDefault context and writes optionsVisibility and
     * isAdministrator there.
     */
    val itemsFlow: Flow<List<PostItem>> = combine(posterFlow, reportsFlow, reasonsFlow, circlePlusFlow) { poster, reports, reasons, circlePlus ->
        combineItems(poster, reports, reasons, circlePlus?.circle?.admins ?: listOf(), circlePlus?.isAdmin == true)
    }
        .flowOnDefault()

    val optionsVisibility = ObservableInt(GONE)

    init {
        // A null post produces nothing, and a preview still loading is dropped when a newer post
        // arrives.
        val jobPostFlow = postFlow.transformLatest { emitAll(if (it == null) emptyFlow() else linkPreviewFlow(PostPlus(it))) }

        viewModelScope.launch {
            jobPostFlow.safeCollect {
                postPlus = it

                // The post has already passed postFlow's onEach on this same collection, so
                // referenceVisibility is already set for it here.
                linkVisibility.set(if (referenceVisibility.get() == GONE && !it.linkUrl.isNullOrBlank()) VISIBLE else GONE)
                linkTitleField.set(it.linkTitle)
            }
        }
    }

    fun setArgs(circleId: Uuid, postId: Uuid) {
        postDataFlow.value = PostData(circleId, postId)

        // Notifications are cancelled by the post id, so any pending notification for this post is
        // cleared when the screen opens.
        notifyManager.cancelNotifications(postId)
    }

    fun canSee(item: PostItem): Boolean {
        // A profile without a picture can never be seen; missing privacy counts as PRIVATE on the
        // profile and PUBLIC on the circle.
        val postRenditionsPrivacy = if (item.profile?.renditions.isNullOrBlank()) return false else item.profile?.renditionsPrivacy ?: ProfilePicturePrivacy.PRIVATE
        val circlePrivacy = circlePlusFlow.value?.circle?.privacy ?: ProfilePicturePrivacy.PUBLIC

        return ProfilePicturePrivacy.canSee(postRenditionsPrivacy, circlePrivacy)
    }

    /**
     * Example: an administrator viewing a post with two reports, one of them filed by an admin,
     * gets five rows: posted header, poster, reported header, an admin row and a member row; a
     * non-administrator gets only the first two.
     */
    private fun combineItems(
        poster: ProfilePublic?,
        reports: Collection<ProfilePublic>?,
        reasons: Map<Uuid, List<ReportReason>>,
        admins: Collection<Uuid>,
        isAdmin: Boolean,
    ): List<PostItem> {
        poster ?: return emptyList()

        isAdministrator = isAdmin
        optionsVisibility.set(if (isAdmin && reports.isNullOrEmpty().not()) VISIBLE else GONE)

        return buildList {
            add(PostItem.header(R.string.post_details_section_posted))
            add(PostItem.member(poster))
            if (isAdministrator && reports.isNullOrEmpty().not()) {
                add(PostItem.header(R.string.post_details_section_reported))
                reports?.forEach { report ->
                    add(
                        if (admins.contains(report.userId))
                            PostItem.admin(report, reasons[report.userId])
                        else
                            PostItem.member(report, reasons[report.userId]))
                }
            }
        }
    }

    /**
     * Works on item.copy(), so the caller's item is not populated; it emits at most once and
     * completes empty when populating fails.
     */
    internal fun linkPreviewFlow(item: PostPlus): Flow<PostPlus> = flow {
        item.copy()
            .also { pp ->
                withContextIO { circleApi.linkPreviewPopulate(pp) }
                    .also { success -> if (success) emit(pp) }
            }
    }

    override fun onImageClick() {
        postField.get()?.renditions?.also { sendAsync(PostAction.ImageClick(it)) }
    }

    fun onIgnoreClick() {
        // Returns without doing anything if setArgs has not been called; the report flags are then
        // cleared on postPlus, or on a fresh wrapper of the current Post.
        circleApi.respondReportsClear(postDataFlow.value?.circleId ?: return, postDataFlow.value?.postId ?: return)

        (postPlus ?: postField.get()?.let { PostPlus(it) } ?: return).also {
            it.reported = false
            it.reportedByViewer = false
        }

        sendAsync(PostAction.Finish)
    }

    fun onItemClick(postItem: PostItem) {
        // Admin rows are clickable by anyone, and every row is clickable for an administrator;
        // nothing is sent while the circle's logical name is unknown.
        if (postItem.type == PostItem.Type.ADMIN || isAdministrator)
            sendAsync(PostAction.ProfileClick(postItem, circlePlusFlow.value?.circle?.logicalName ?: return))
    }

    override fun onLinkClick() {
        // Sends LinkOpen only when postPlus exists and preferNull leaves a URL.
        postPlus?.linkUrl.preferNull()?.also { sendAsync(PostAction.LinkOpen(it)) }
    }

    fun onRemoveClick() {
        (postPlus ?: postField.get()?.let { PostPlus(it) } ?: return).also { sendAsync(PostAction.RemoveClick(it)) }
    }

    override fun onReferenceClick() {
        postField.get()?.also { sendAsync(PostAction.ReferenceClick(it)) }
    }

    /**
     * Joins the reason strings with joinToString's default separator and places them in the report
     * reason template; no reasons gives an empty string.
     */
    fun reasonText(context: Context, item: PostItem): String = item.reasons?.joinToString { context.getString(it.id) }
        ?.let { context.getString(R.string.post_report_content_reason, it) } ?: ""

    /**
     * Shown only to administrators, and only for rows with at least one reason.
     */
    fun reasonVisibility(item: PostItem): Int = if (isAdministrator && item.reasons.isNullOrEmpty().not()) VISIBLE else GONE

    fun removePost(post: PostPlus) {
        // The share id is passed, converted by getUuid, only for event shares; the post is then
        // marked archived locally and the screen is told to finish.
        post.post.circleId.also { cId ->
            post.post.id.also { pId ->
                circleApi.postArchive(cId, pId, if (post.post.shareType == ShareType.EVENT) post.post.shareId?.let { getUuid(it) } else null, post.post.threadId)

                post.archived = true

                sendAsync(PostAction.Finish)
            }
        }
    }

    /**
     * Equality of this data class is what lets postDataFlow skip repeated ids.
     */
    data class PostData(val circleId: Uuid, val postId: Uuid)

    /**
     * One-shot events for the view, each sent through sendAsync.
     */
    sealed class PostAction {

        object Finish : PostAction()

        data class ProfileClick(val postItem: PostItem, val logicalName: String) : PostAction()

        data class ImageClick(val renditions: String) : PostAction()

        data class LinkOpen(val url: String) : PostAction()

        data class RemoveClick(val post: PostPlus) : PostAction()

        data class ReferenceClick(val post: Post) : PostAction()
    }
}
