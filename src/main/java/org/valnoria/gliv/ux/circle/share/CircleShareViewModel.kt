/*
 * Backs a screen that shares one referenced item with a chosen set of circles, along with an
 * optional message. setArgs(route) reads an ItemReference from NavHelper and stores it. It then
 * loads the item by type into the content, event or note flow, plus an image file where there is
 * one. canPostFlow joins those flows, the message and the selected circles to gate sharing.
 * shareIfCanPost either adds one Post per circle for content, or, for a NotePlus, builds a CIRCLES
 * note item mapping each circle to a new post id. In both cases it then shows a toast and pops the
 * back stack.
 */
package org.valnoria.gliv.ux.circle.share

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshotFlow
import androidx.lifecycle.viewModelScope
import co.touchlab.kermit.Logger
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.valnoria.gliv.analytics.Analytics
import org.valnoria.gliv.model.api.PostApi
import org.valnoria.gliv.model.config.RemoteConfig
import org.valnoria.gliv.model.data.CircleSummary
import org.valnoria.gliv.model.data.Content
import org.valnoria.gliv.model.data.ItemReference
import org.valnoria.gliv.model.data.NotePlus
import org.valnoria.gliv.model.data.Post
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.model.data.getAsShareType
import org.valnoria.gliv.model.data.getUuid
import org.valnoria.gliv.model.db.user.event.Event
import org.valnoria.gliv.model.db.user.note.NoteItem
import org.valnoria.gliv.model.db.user.update.Announcement
import org.valnoria.gliv.model.repository.EventRepo
import org.valnoria.gliv.model.repository.NoteRepo
import org.valnoria.gliv.model.repository.UserManager
import org.valnoria.gliv.model.repository.UserRepo
import org.valnoria.gliv.model.repository.card.CardRepo
import org.valnoria.gliv.model.repository.update.UpdateRepo
import org.valnoria.gliv.model.webservice.mad.DtoArticle
import org.valnoria.gliv.ui.base.BaseViewModel
import org.valnoria.gliv.ui.util.NavHelper
import org.valnoria.gliv.ui.util.PhotoUtil
import org.valnoria.gliv.util.Debouncer
import org.valnoria.gliv.util.ext.limit
import org.valnoria.gliv.util.ext.preferEmpty
import org.valnoria.liv.R
import org.valnoria.mobile.ext.stateInDefault
import org.valnoria.mobile.log.CrashLogException

@HiltViewModel
class CircleShareViewModel @Inject constructor(
    analytics: Analytics,

    val cardApi: CardRepo,
    val eventApi: EventRepo,
    val navHelper: NavHelper,
    val noteApi: NoteRepo,
    val photoUtil: PhotoUtil,
    val postApi: PostApi,
    val remoteConfig: RemoteConfig,
    val updateApi: UpdateRepo,
    val userApi: UserRepo,
    val userManager: UserManager,
) : BaseViewModel(analytics, "Share with Circles") {

    /**
     * Set by setArgs(route) before anything is loaded. shareIfCanPost does nothing while it is
     * null, even if a message or loaded item exists.
     */
    val referenceFlow = MutableStateFlow<ItemReference?>(null)
    /**
     * Compose state rather than a flow, so canPostFlow observes it through snapshotFlow and
     * re-evaluates as the user types.
     */
    val messageState = mutableStateOf("")

    // Different items to share
    val eventFlow = MutableStateFlow<Event?>(null)
    val notePlusFlow = MutableStateFlow<NotePlus?>(null)
    /**
     * Holds the image file of a loaded event, or of the first IMAGE item of a note. shareIfCanPost
     * never reads it.
     */
    val fileFlow = MutableStateFlow<File?>(null)
    val contentFlow = MutableStateFlow<Content?>(null)

    /**
     * The circles to post to. An empty list keeps canPostFlow false whatever else is set.
     */
    val shareCirclesFlow = MutableStateFlow<List<CircleSummary>>(listOf())

    val debouncer = Debouncer()

    /**
     * A non-null reference alone makes the inner flag true, and so does a non-blank message,
     * content, event or note. For example, with a message of "  ", only an event loaded and one
     * circle selected, the result is true. A message of "hi" with no circles gives false. The flow
     * starts at false until the combined flows emit.
     */
    val canPostFlow = combine(
        combine(referenceFlow, snapshotFlow { messageState.value }, contentFlow, eventFlow, notePlusFlow) { reference, message, contentItem, event, notePlus -> reference != null || message.isNotBlank() || contentItem != null || event != null || notePlus != null },
        shareCirclesFlow
    ) { canPost, shareCircles -> canPost && shareCircles.isNotEmpty() }.stateInDefault(viewModelScope, false)

    fun shareIfCanPost() {
        // Reads the current gate value instead of waiting on the flow, so a tap made before the
        // flows emit is ignored.
        if (canPostFlow.value) {
            debouncer.debounce {
                val reference = referenceFlow.value ?: return@debounce

                // Content
                if (contentFlow.value != null) {
                    // Returning here exits the whole debounce block, so a missing account user id
                    // also skips the note branch below.
                    val userId = userManager.getAccountUserId() ?: return@debounce

                    viewModelScope.launch {
                        val profile = userApi.profileGet()
                        // Uses the local preferred name first, then the preferred name. If both
                        // are null, it logs a crash exception and posts with an empty name.
                        val localPreferredName = profile?.localPreferredName ?: profile?.preferredName ?: run {
                            Logger.e(CrashLogException("CircleShareViewModel"), message = { "Missing localPreferredName for userId $userId" })
                            ""
                        }

                        // Message text, renditions and url are read when the coroutine runs, after
                        // profileGet returns, not at the moment of the tap. Two selected circles
                        // produce two posts that differ only in circleId and circleName.
                        val post = shareCirclesFlow.value.map { circleSummary ->
                            Post(
                                circleId = circleSummary.id,
                                text = messageState.value,
                                renditions = referenceFlow.value?.renditions,
                                title = reference.title,
                                url = contentFlow.value?.url,
                                shareId = reference.itemId,
                                shareType = reference.type.getAsShareType(),
                                userId = userId,
                                preferredName = localPreferredName,
                                circleName = circleSummary.name
                            )
                        }

                        // Posts are added one after another. If one call throws, the rest are not
                        // added and no toast or navigation follows.
                        post.forEach {
                            postApi.postAdd(post = it)
                        }

                        showToast({ it.getString(R.string.discover_article_shared) }, true)
                        popBackStack()
                    }
                }

                // Share NotePlus Note
                notePlusFlow.value?.let { notePlus ->
                    // Each circle id gets a new post id
                    val circles = hashMapOf<Uuid, Uuid>()
                    // Gives every circle its own fresh post id. For example, circles A and B
                    // become {A: u1, B: u2}. A circle id appearing twice keeps only its last
                    // generated id.
                    shareCirclesFlow.value
                        .map { it.id to Uuid() }
                        .toMap(circles)

                    // Circle names are sorted, then joined with the default ", " separator, so
                    // ["Zed", "Amy"] becomes "Amy, Zed".
                    val label = shareCirclesFlow.value.map { it.name }.sorted().joinToString()

                    val noteItem = NoteItem(
                        noteId = notePlus.note.id,
                        type = NoteItem.Type.CIRCLES,
                        title = label,
                        reference = messageState.value
                    ).apply {
                        circlePosts = circles
                    }

                    // Reset message
                    messageState.value = "".limit(remoteConfig.getLong("postTextLength").toInt())

                    viewModelScope.launch {
                        // postShare must return before the note item is stored. If it throws,
                        // noteItemSet is not reached.
                        postApi.postShare(
                            notePlus = notePlus,
                            refItem = reference,
                            noteItem = noteItem,
                        )
                        noteApi.noteItemSet(noteItem)

                        // A reference without a type falls back to the generic unknown-type label
                        // in the toast.
                        val typeNameId = reference.type?.nameId ?: R.string.circle_share_type_unknown
                        val circleNames = shareCirclesFlow.value.map { it.name }
                        showToast(
                            messageProvider = { it.run {
                                // joinToString has no limit set here, so the ellipsis passed as
                                // truncated is never appended and every circle name is listed.
                                getString(
                                    R.string.circle_share_toast_info,
                                    getString(typeNameId),
                                    circleNames.joinToString(
                                        separator = getString(R.string.separator_comma),
                                        truncated = getString(R.string.ellipsis)
                                    )
                                )
                            } },
                            true
                        )
                        popBackStack()
                    }
                }
            }
        }
    }

    /** Takes the reference the route's dataId keys in NavHelper (see CircleShareRoute) and loads what it names. */
    fun setArgs(args: CircleShareRoute) {
        // If NavHelper holds no reference for dataId, nothing is set and the screen stays empty.
        navHelper.getData<ItemReference>(args.dataId)?.let { reference ->
            referenceFlow.value = reference
            setArgs(reference)
        }
    }

    /**
     * isSignedIn and postTextLength are read once per call. The message state and flows are passed
     * live.
     */
    fun uiState(selectCirclesState: SelectCirclesState) = CircleShareState(
        isSignedIn = userManager.isSignedInFlow.value,
        messageState = messageState,
        referenceFlow = referenceFlow,
        canPostFlow = canPostFlow,
        postTextLength = remoteConfig.getLong("postTextLength").toInt(),
        selectCirclesState = selectCirclesState,
        onShare = ::shareIfCanPost,
        onFinish = ::popBackStack,
    )

    fun setArgs(referenceItem: ItemReference) {
        // Loading runs in a coroutine. A reference without a type throws inside it, and no item
        // flow is filled.
        viewModelScope.launch {
            val feedItemId = referenceItem.itemId
            when (referenceItem.type ?: error("ItemReference.Type null")) {
                ItemReference.Type.TALK,
                ItemReference.Type.VIDEO,
                ItemReference.Type.STORY,
                ItemReference.Type.PHOTO,
                ItemReference.Type.MESSAGE,
                ItemReference.Type.BROADCAST,
                    -> {
                    // Any Content result goes straight to contentFlow. A null result leaves the
                    // flow unchanged.
                    cardApi.articleGet(feedItemId)
                        ?.also { contentFlow.value = it }
                }

                // Only a DtoArticle result is kept. It is copied field by field, with url replaced
                // by the reference's url.
                ItemReference.Type.PODCAST -> {
                    (cardApi.articleGet(feedItemId) as? DtoArticle)
                        ?.also {
                            contentFlow.value = DtoArticle(
                                metaProperties = it.metaProperties,
                                articleType = it.articleType,
                                generalArticleType = it.generalArticleType,
                                body = it.body,
                                unifiedBody = it.unifiedBody,
                                copyrightYear = it.copyrightYear,
                                coverArt = it.coverArt,
                                description = it.description,
                                performer = it.performer,
                                primaryMedia = it.primaryMedia,
                                shareableTitle = it.shareableTitle,
                                title = it.title,
                                tracks = it.tracks,
                                url = referenceItem.url,
                            )
                        }
                }

                ItemReference.Type.EVENT -> {
                    // eventFlow is set even when the lookup returns null. The image file is looked
                    // up only for a found event.
                    val event = feedItemId.getUuid().run { eventApi.eventGet(this) }
                    eventFlow.value = event
                    event?.also {
                        fileFlow.value = photoUtil.imageFile(it)
                    }
                }

                ItemReference.Type.ANNOUNCEMENT -> {
                    val id = feedItemId.getUuid()
                    // Takes only the first emission of the announcement flow. The title falls back
                    // to the first message's title, passed through preferEmpty, and assetId and
                    // renditions come from that same message.
                    updateApi.announcementFlow(id).first()
                        ?.let { dtoAnnouncement ->
                            val message = dtoAnnouncement.messages.firstOrNull()
                            Announcement(
                                id = dtoAnnouncement.id.uuid,
                                type = dtoAnnouncement.type?.name,
                                title = dtoAnnouncement.title ?: message?.title.preferEmpty(),
                                assetId = message?.assetID,
                                renditions = message?.renditions,
                            )
                                ?.also { contentFlow.value = it }
                        }
                }

                // Note types
                else -> {
                    // Every remaining reference type is treated as a note. fileFlow gets the image
                    // of the note's first IMAGE item, if any.
                    val notePlus = feedItemId.getUuid().run { noteApi.notePlusGet(this) }
                    notePlusFlow.value = notePlus
                    notePlus?.items
                        ?.firstOrNull { it.type == NoteItem.Type.IMAGE }
                        ?.let { photoUtil.imageFile(it) }
                        ?.also { fileFlow.value = it }
                }
            }
        }
    }
}
