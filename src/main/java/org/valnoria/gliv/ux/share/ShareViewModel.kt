/*
 * Backs a screen that shares one loaded item with circles the user picks. setArgs clears all
 * per-item state, publishes the item's reference, and then loads one of three things by reference
 * type: card content, an event, or a note with an optional image file. updateCircles and edits to
 * the message recompute canPost. canPost is true only when content or a note is loaded and at
 * least one circle is selected. share() then posts the content to each circle, records a note
 * share as a CIRCLES note item, and sends snackbar, banner and finish actions to the UI.
 */
package org.valnoria.gliv.ux.share

import android.content.Context
import androidx.annotation.StringRes
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.databinding.Observable
import androidx.databinding.ObservableField
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import org.valnoria.gliv.R
import org.valnoria.gliv.model.api.CardApi
import org.valnoria.gliv.model.api.CircleApi
import org.valnoria.gliv.model.api.EventApi
import org.valnoria.gliv.model.api.NoteApi
import org.valnoria.gliv.model.api.UserApi
import org.valnoria.gliv.model.config.RemoteConfig
import org.valnoria.gliv.model.data.CircleSummary
import org.valnoria.gliv.model.data.Content
import org.valnoria.gliv.model.data.ItemReference
import org.valnoria.gliv.model.data.ItemReference.Type.ACTIVITY_IDEA
import org.valnoria.gliv.model.data.ItemReference.Type.ARTICLE
import org.valnoria.gliv.model.data.ItemReference.Type.AUDIO
import org.valnoria.gliv.model.data.ItemReference.Type.EVENT
import org.valnoria.gliv.model.data.ItemReference.Type.GOAL
import org.valnoria.gliv.model.data.ItemReference.Type.GOAL_IDEA
import org.valnoria.gliv.model.data.ItemReference.Type.IMAGE
import org.valnoria.gliv.model.data.ItemReference.Type.IMPRESSION
import org.valnoria.gliv.model.data.ItemReference.Type.REFLECTION
import org.valnoria.gliv.model.data.ItemReference.Type.STEP
import org.valnoria.gliv.model.data.ItemReference.Type.TRACK
import org.valnoria.gliv.model.data.ItemReference.Type.VIDEO
import org.valnoria.gliv.model.data.NotePlus
import org.valnoria.gliv.model.data.Post
import org.valnoria.gliv.model.data.ProfilePrivate
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.model.data.asShareType
import org.valnoria.gliv.model.data.getUuid
import org.valnoria.gliv.model.db.user.event.Event
import org.valnoria.gliv.model.db.user.note.NoteItem
import org.valnoria.gliv.model.repository.UserManager
import org.valnoria.gliv.ui.base.BaseViewModel
import org.valnoria.gliv.ui.ext.launchOnIO
import org.valnoria.gliv.ui.ext.withContextIO
import org.valnoria.gliv.ui.util.PhotoUtil
import org.valnoria.gliv.util.Debouncer
import org.valnoria.gliv.util.ext.preferEmpty
import timber.log.Timber

@HiltViewModel
class ShareViewModel @Inject constructor(
    private val cardApi: CardApi,
    private val circleApi: CircleApi,
    @ApplicationContext private val context: Context,
    private val eventApi: EventApi,
    private val noteApi: NoteApi,
    private val photoUtil: PhotoUtil,
    private val remoteConfig: RemoteConfig,
    private val userApi: UserApi,
    private val userManager: UserManager,
) : BaseViewModel<ShareViewModel.ShareAction>() {

    /**
     * Only the card-type branch of setArgs sets this to true. When it is true, share() sends the
     * "article shared" snackbar before finishing.
     */
    private var notifyOnShare = false
    /**
     * Loaded asynchronously in init. shareContent reads its names and falls back to an empty user
     * name if the profile is still null when sharing.
     */
    private var profile: ProfilePrivate? = null
    private val _referenceFlow: MutableStateFlow<ItemReference?> = MutableStateFlow(null)
    val referenceFlow: StateFlow<ItemReference?> = _referenceFlow.asStateFlow()

    val titleObservable = ObservableField<String?>()

    private val _canPostFlow = MutableStateFlow(false)
    val canPostFlow: Flow<Boolean> = _canPostFlow.asStateFlow()
    /**
     * Backed by _canPostFlow, so collectors of canPostFlow see every change. Only updateCanPost
     * writes it, through the private setter.
     */
    var canPost: Boolean
        get() = _canPostFlow.value
        private set(value) {
            _canPostFlow.value = value
        }

    val messageField = ObservableField("")
    val messageState: MutableState<String> = mutableStateOf("")
    /**
     * The setter writes both the Compose state and the binding field. The binding field's callback
     * then sets messageState again and reruns updateCanPost.
     */
    private var message: String
        get() = messageState.value
        set(value) {
            messageState.value = value
            messageField.set(value)
        }

    /**
     * Per-item state, reset at the start of every setArgs call. hasContent reads contentFlow and
     * notePlusFlow.
     */
    private val eventFlow = MutableStateFlow<Event?>(null)
    private val notePlusFlow = MutableStateFlow<NotePlus?>(null)
    private val fileFlow = MutableStateFlow<File?>(null)
    /**
     * Filled from the reference's renditions in setArgs. This is separate from the renditions that
     * shareContent reads directly off the reference.
     */
    val renditionsFlow = MutableStateFlow<String?>(null)
    private val contentFlow = MutableStateFlow<Content?>(null)
    private val shareCirclesFlow = MutableStateFlow<List<CircleSummary>>(emptyList())

    val postTextLength: Int
        get() = remoteConfig.postTextLength
    private val debouncer = Debouncer()

    /**
     * Runs before anything is loaded, so canPost starts false.
     */
    init {
        updateCanPost()

        // Keeps the Compose state and canPost in step when the text changes through data binding
        // rather than through the message setter.
        messageField.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                messageState.value = messageField.get().preferEmpty()
                updateCanPost()
            }
        })

        // With no account user id, no profile request is made and profile stays null.
        userManager.getAccountUserId()?.let { accountUserId ->
            viewModelScope.launchOnIO {
                profile = userApi.profileGet(accountUserId)
            }
        }
    }

    /**
     * Returns the Job so a caller can wait until loading finishes. The reset comes first so that a
     * previously loaded item cannot keep hasContent true for the new one.
     */
    fun setArgs(
        args: ShareComposeArgs,
    ): Job = viewModelScope.launch {
        eventFlow.value = null
        notePlusFlow.value = null
        fileFlow.value = null
        contentFlow.value = null
        shareCirclesFlow.value = emptyList()
        message = ""

        // The reference, title and renditions are published before any network load, so they show
        // even if loading yields nothing.
        _referenceFlow.value = args.reference
        titleObservable.set(args.reference.title)
        renditionsFlow.value = args.reference.renditions

        withContextIO {
            when (args.reference.type) {
                // A null result leaves contentFlow null, and hasContent then depends only on the
                // note flow.
                AUDIO, ARTICLE, VIDEO, IMAGE, ACTIVITY_IDEA, GOAL_IDEA -> {
                    cardApi.swimContentGet(args.reference.itemId)?.let {
                        contentFlow.value = it
                        notifyOnShare = true
                    }
                }

                TRACK -> {
                    cardApi.swimContentGet(args.reference.itemId)?.let {
                        // For TRACK, the reference's url replaces the content's url, and
                        // shareContent later posts that url.
                        contentFlow.value = it.copy(url = args.reference.url)
                    } ?: return@withContextIO
                }

                EVENT -> {
                    val event = eventApi.eventGet(getUuid(args.reference.itemId))
                    eventFlow.value = event
                    // A missing event leaves fileFlow at the null from the reset.
                    if (event == null) return@withContextIO
                    fileFlow.value = photoUtil.imageFile(event)
                }

                STEP, GOAL, IMPRESSION, REFLECTION -> {
                    val notePlus = noteApi.notePlusGet(getUuid(args.reference.itemId))
                    notePlusFlow.value = notePlus

                    // Uses the first IMAGE item of the note. If imageFile returns null, the whole
                    // block exits and fileFlow keeps its reset null. notePlusFlow is already set
                    // by then, so the note can still be shared.
                    val file = notePlus?.items?.firstOrNull { it.type == NoteItem.Type.IMAGE }?.let { image ->
                        photoUtil.imageFile(image) ?: return@withContextIO
                    }
                    fileFlow.value = file
                }

                else -> {}
            }
        }
    }

    fun share() {
        // Checks canPost before debouncing, so a tap with no content or no circle does nothing.
        if (!canPost) return

        debouncer.debounce {
            val reference = referenceFlow.value ?: return@debounce

            // Content is shared before the note. The shown shareContent returns false, so the note
            // branch and the Finish action still run afterwards.
            if (contentFlow.value != null) {
                // With no account user id, the whole share stops silently: nothing is posted and
                // Finish is not sent.
                val accountUserId = userManager.getAccountUserId() ?: return@debounce
                if (shareContent(accountUserId, reference)) return@debounce
            }

            notePlusFlow.value?.let { notePlus ->
                shareNote(notePlus, reference)
            }

            if (notifyOnShare) {
                sendAsync(ShareAction.Snackbar(R.string.discover_article_shared))
            }
            sendAsync(ShareAction.Finish)
        }
    }

    /**
     * Builds one Post per selected circle, all with the same message and item data. For example,
     * two selected circles give two postAdd calls that differ only in circleId and circleName.
     */
    private fun shareContent(userId: Uuid, reference: ItemReference): Boolean {
        val userName = profile?.localPreferredName ?: profile?.preferredName ?: run {
            Timber.e("Missing localPreferredName for userId $userId")
            ""
        }

        val posts = shareCirclesFlow.value.map { circle ->
            Post(
                userId = userId,
                userName = userName,
                post = message,
                circleId = circle.id,
                circleName = circle.name,
                renditions = referenceFlow.value?.renditions,
                type = reference.type.asShareType,
                itemId = reference.itemId,
                itemTitle = reference.title,
                itemUrl = contentFlow.value?.url,
            )
        }
        posts.forEach { post ->
            circleApi.postAdd(post)
        }

        return false
    }

    private fun shareNote(notePlus: NotePlus, reference: ItemReference) {
        // Each circle id maps to a freshly created Uuid. The map is attached to the note item as
        // circlePosts.
        val circlePosts = HashMap<Uuid, Uuid>()
        shareCirclesFlow.value.forEach { circlePosts[it.id] = Uuid() }
        // Circle names are sorted and then joined. For example, "Walk" and "Art" become "Art", the
        // separator string, then "Walk".
        val circleNames = shareCirclesFlow.value.map { it.name }.sorted().joinToString(context.getString(R.string.separator_comma))
        NoteItem(
            entryId = notePlus.note.id,
            type = NoteItem.Type.CIRCLES,
            title = circleNames,
            summary = message,
            isShared = true,
        ).apply {
            this.circlePosts = circlePosts
        }.let {
            // The message is cleared after the summary has captured it in the item, so the stored
            // item keeps the text. Because the setter also sets the binding field, its callback
            // reruns updateCanPost.
            message = ""

            circleApi.postShare(notePlus, reference, it)
            noteApi.noteItemSet(it)
        }

        // Falls back to the unknown-type string when the reference has no type.
        sendAsync(
            ShareAction.ShowSharedBanner(
                itemTypeId = reference.type?.nameId ?: R.string.circle_share_type_unknown,
                circles = shareCirclesFlow.value.map { it.name }
            )
        )
    }

    /**
     * Public, so callers can force a recompute after state changes it does not observe.
     */
    fun updateCanPost() {
        canPost = hasContentAndTarget
    }

    /**
     * Loaded content or a loaded note counts as something to share, since only these are posted.
     */
    private val hasContent: Boolean
        get() = contentFlow.value != null || notePlusFlow.value != null

    /**
     * Both conditions are needed: content alone or circles alone keeps posting disabled.
     */
    private val hasContentAndTarget: Boolean
        get() {
            return hasContent && shareCirclesFlow.value.isNotEmpty()
        }

    /**
     * UI events that the view model emits through sendAsync.
     */
    sealed class ShareAction {
        class Snackbar(@StringRes val messageId: Int) : ShareAction()
        class ShowSharedBanner(@StringRes val itemTypeId: Int, val circles: List<String>) : ShareAction()
        object Finish : ShareAction()
    }


    /**
     * Stores a copy of the list, so later changes to the caller's list do not alter the circles
     * being shared to.
     */
    fun updateCircles(selectedCircles: List<CircleSummary>) {
        this.shareCirclesFlow.value = selectedCircles.toMutableList()
        updateCanPost()
    }
}
