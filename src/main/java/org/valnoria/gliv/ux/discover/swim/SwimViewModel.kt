/*
 * Builds a flat list of display items for one piece of swim content and keeps playback and
 * favorite state on those items current. loadContent fetches the content on IO, then appends hero,
 * title, subtitle, body or rich-text, and track items to one private list in that order. It
 * publishes the list through swimItemsFlow and then registers as a playlist listener. Clicks,
 * playback changes and favorite results go out as SwimAction events through sendAsync. Playback
 * callbacks change item fields in place and send the item's index so the view can redraw it.
 */
package org.valnoria.gliv.ux.discover.swim

import android.content.Context
import android.text.Spanned
import androidx.lifecycle.viewModelScope
import dagger.hilt.EntryPoints
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.Locale
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import org.valnoria.gliv.R
import org.valnoria.gliv.analytics.Analytics
import org.valnoria.gliv.media.MediaItem
import org.valnoria.gliv.media.PlaylistManager
import org.valnoria.gliv.media.SwimAlbum
import org.valnoria.gliv.media.SwimAudio
import org.valnoria.gliv.model.api.CardApi
import org.valnoria.gliv.model.api.FacebookApi
import org.valnoria.gliv.model.data.Content
import org.valnoria.gliv.model.data.DtoBodyItem
import org.valnoria.gliv.model.data.DtoMedia
import org.valnoria.gliv.model.data.DtoRichText
import org.valnoria.gliv.model.data.DtoSocialPost
import org.valnoria.gliv.model.data.DtoSwim
import org.valnoria.gliv.model.data.DtoTrack
import org.valnoria.gliv.model.data.DtoTrackItem
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.model.data.getUuid
import org.valnoria.gliv.model.repository.UserManager
import org.valnoria.gliv.ui.base.BaseViewModel
import org.valnoria.gliv.ui.ext.launchOnDefault
import org.valnoria.gliv.ui.ext.launchOnIO
import org.valnoria.gliv.ui.ext.withContextIO
import org.valnoria.gliv.ui.ext.withContextMain
import org.valnoria.gliv.ui.notification.NotifyManager
import org.valnoria.gliv.ui.util.TextUtil
import org.valnoria.gliv.util.ext.preferEmpty
import org.valnoria.gliv.ux.discover.swim.SwimType.*
import org.valnoria.gliv.ux.discover.swim.SwimViewModel.SwimAction.ActionClick
import org.valnoria.gliv.ux.discover.swim.SwimViewModel.SwimAction.ImageClick
import org.valnoria.gliv.ux.discover.swim.SwimViewModel.SwimAction.InvalidateItem
import org.valnoria.gliv.ux.discover.swim.SwimViewModel.SwimAction.PromptSignIn
import org.valnoria.gliv.ux.discover.swim.SwimViewModel.SwimAction.ShowSnackbar
import org.valnoria.gliv.ux.discover.swim.SwimViewModel.SwimAction.TrackClick
import org.valnoria.gliv.ux.discover.swim.SwimViewModel.SwimAction.VideoClick
import org.valnoria.mobile.media.playlistcore.data.PlaybackState
import org.valnoria.mobile.media.playlistcore.listener.PlaylistListener
import timber.log.Timber

/**
 * Subclasses call loadContent with a swim id. This class also listens to the shared playlist
 * manager, so it stays registered from load until onCleared.
 */
abstract class SwimViewModel(
    val analytics: Analytics,
    @param:ApplicationContext private val context: Context,
    private val facebookApi: FacebookApi,
    private val notifyManager: NotifyManager,
    private val userManager: UserManager,
) : BaseViewModel<SwimViewModel.SwimAction>(), PlaylistListener<MediaItem> {

    /**
     * Pulls in dependencies that the constructor does not take, using the application context. The
     * getters below read from this one entry point object on each access.
     */
    private val inject = EntryPoints.get(context, InjectHelper::class.java)
    internal val cardApi: CardApi get() = inject.cardApi
    private val playlistManager: PlaylistManager get() = inject.playlistManager
    private val textUtil: TextUtil get() = inject.textUtil

    /**
     * Holds the favorite flag: set from the content's metaProperties after loading, then replaced
     * by the API results in toggleFavoriteState.
     */
    val isFavoriteFlow = MutableStateFlow(false)

    /**
     * The parse functions append to this list in document order. Nothing here clears it, so each
     * loadContent call adds to whatever is already in it.
     */
    private val swimItems = mutableListOf<SwimItem>()
    /**
     * Null means loading has not finished. An empty list means the load timed out.
     */
    val swimItemsFlow = MutableStateFlow<List<SwimItem>?>(null)
    var swimContent: DtoSwim? = null
        private set
    val content: Content? get() = swimContent
    /**
     * UUID of the track last reported by onPlaylistItemChanged, kept so that item can be reset to
     * STOPPED when another track starts.
     */
    private var activeTrackId: Uuid? = null

    /**
     * Lazy caches its first result, null included, so read it only after swimItemsFlow holds the
     * loaded list. Only AUDIO and TRACK items become SwimAudio entries, each sharing the content's
     * id, title and renditions.
     */
    val album by lazy {
        val id = swimContent?.id?.getUuid() ?: return@lazy null
        val title = swimContent?.title ?: return@lazy null
        val imageRenditions = swimContent?.renditions
        val audioSwimItems = swimItemsFlow.value?.filter { it.type == AUDIO || it.type == TRACK }
            ?.map { swimItem -> SwimAudio(id, title, imageRenditions, swimItem, textUtil) } ?: return@lazy null
        SwimAlbum(id, title, imageRenditions, audioSwimItems)
    }

    override fun onCleared() {
        super.onCleared()

        // Unregisters so the playlist manager stops calling back into a cleared view model.
        removePlaylistListener(this)
    }

    protected fun loadContent(swimId: String, url: String?) {
        // Clears any notifications posted for this swim before its content is shown.
        notifyManager.cancelNotifications(swimId.getUuid())

        val delayEmptyStateJob = viewModelScope.launch {
            delay(LOAD_TIMEOUT)
            swimItemsFlow.value = emptyList()
        }

        viewModelScope.launchOnDefault {
            swimContent = withContextIO {
                cardApi.swimContentGet(swimId)
            }
            delayEmptyStateJob.cancel()

            val imageRenditions = swimContent?.renditions
            // Lowercased with Locale.US, so "Video" and "VIDEO" both match "video".
            val primaryMediaModel = swimContent?.primaryMedia?.model?.lowercase(Locale.US)
            if (primaryMediaModel == "video") {
                val title = mediaTitle()
                val distributionUrl = swimContent?.primaryMedia?.distributionUrl
                val hlsDistributionUrl = swimContent?.primaryMedia?.hlsDistributionUrl
                // A video hero is added only when an HLS URL exists. The plain URL goes in url and
                // the HLS URL in model, the same layout parseMedia uses for VIDEO.
                if (hlsDistributionUrl != null) swimItems.add(
                    SwimItem(
                        type = VIDEO_HERO,
                        text = title,
                        imageRenditions = imageRenditions,
                        url = distributionUrl,
                        model = hlsDistributionUrl,
                    )
                )
            } else {
                // When cover art is present, ALBUM_HERO takes priority over IMAGE_HERO. Both reuse
                // the content's renditions, and no hero is added when there are no renditions.
                if (swimContent?.coverArt != null) {
                    swimItems.add(
                        SwimItem(
                            type = ALBUM_HERO,
                            imageRenditions = imageRenditions,
                        )
                    )
                } else if (imageRenditions != null) {
                    swimItems.add(
                        SwimItem(
                            type = IMAGE_HERO,
                            imageRenditions = imageRenditions,
                        )
                    )
                }
            }

            // This check is case-sensitive, unlike getSubTitle, so a model of "Album" yields TITLE
            // here.
            swimContent?.title?.let { title ->
                swimItems.add(SwimItem(type = if (swimContent?.model == "album") ALBUM_TITLE else TITLE, text = title))
            }

            // A subtitle item is added whenever the content is non-null, even when getSubTitle
            // returns "".
            swimContent?.let { swimContent ->
                swimItems.add(
                    SwimItem(
                        type = if (swimContent.model == "album") ALBUM_SUBTITLE else SUBTITLE,
                        text = swimContent.getSubTitle()
                    )
                )

                // The unified rich text wins. The plain body is parsed only when no rich text
                // exists.
                val richText = swimContent.unifiedBody?.richText
                if (richText != null) {
                    parseRichText(richText)
                } else {
                    parseBody(swimContent.body)
                }

                parseTracks(swimContent.tracks)
            }

            // Publishes only after all parsing is done, so collectors never see a partial list.
            // The flow holds this same mutable list instance.
            swimItemsFlow.value = swimItems

            withContextMain {
                addPlaylistListener(this@SwimViewModel)
            }

            // If there is a url, open the matching item if possible
            if (url != null) {
                // Only items that carry a url can match here: heroes built from video, VIDEO,
                // AUDIO and TRACK. The first match is opened as if it had been clicked.
                val item = swimItems.firstOrNull { it.url == url }
                if (item != null) {
                    onItemClick(item)
                }
            }

            // Null metaProperties or a null favorite both count as not favorite.
            val isFavorite = swimContent?.metaProperties?.favorite == true
            isFavoriteFlow.value = isFavorite
            val data = mutableMapOf(
                "title" to swimContent?.cleanTitle.preferEmpty(),
                "type" to swimContent?.type.preferEmpty(),

                )
            if (isFavorite) {
                data["Is Favorite"] = isFavorite.toString()
            }
        }
    }

    /**
     * Returns null without a call when the post has no accountId.
     */
    private suspend fun loadInstagram(post: DtoSocialPost): String? {
        return post.accountId?.let { accountId ->
            facebookApi.loadInstagramHtml(accountId)
        }
    }

    private fun DtoSwim.getSubTitle(): String {
        return if (model!!.lowercase(Locale.US) == "album") {
            val trackArtist =
                performer?.mapNotNull { it.preferredName ?: it.name }.orEmpty().let {
                    if (it.size > 1) {
                        context.getString(R.string.audio_various_artists)
                    } else {
                        it.firstOrNull()
                    }
                }
            if (!copyrightYear.isNullOrBlank() && !trackArtist.isNullOrBlank()) {
                context.getString(R.string.separator_pipe, trackArtist, copyrightYear)
            } else if (!trackArtist.isNullOrBlank()) {
                trackArtist
            } else {
                copyrightYear ?: ""
            }
        } else {
            description ?: ""
        }
    }

    /**
     * Falls back from caption to title to description, so the first non-null of the three wins.
     */
    private fun mediaTitle(): String? {
        return swimContent?.primaryMedia?.caption
            ?: swimContent?.primaryMedia?.title
            ?: swimContent?.primaryMedia?.description
    }

    /**
     * Maps each clickable type to its action. All other types, such as TEXT or SECTION, are
     * ignored.
     */
    fun onItemClick(item: SwimItem) {
        when (item.type) {
            VIDEO, VIDEO_HERO -> sendAsync(VideoClick(item))
            AUDIO, TRACK -> sendAsync(TrackClick(item))
            IMAGE, ALBUM_HERO, IMAGE_HERO -> sendAsync(ImageClick(item))
            ACTION -> sendAsync(ActionClick(item))
            else -> {}
        }
    }

    /**
     * Recurses into sections, so nested content is flattened depth-first into swimItems in body
     * order.
     */
    private suspend fun parseBody(body: List<DtoBodyItem>?) {
        if (body == null) return
        for (bodyItem in body) {
            when (bodyItem.model) {
                "richText" -> {
                    val richText = bodyItem.richText
                    parseRichText(richText)
                }

                "figure" -> {
                    val figureItem = bodyItem.figure?.item
                    parseMedia(figureItem)
                }

                "media" -> {
                    val mediaItem = bodyItem.media
                    parseMedia(mediaItem)
                }

                "section" -> {
                    val sectionTitle = bodyItem.title
                    if (sectionTitle != null) {
                        // The section heading is added before its body, so it appears above the
                        // section's contents.
                        swimItems.add(SwimItem(type = SECTION, text = sectionTitle))
                    }
                    val sectionBody = bodyItem.body
                    parseBody(sectionBody)
                }

                "callToAction" -> {
                    // The heading falls back to the title when missing.
                    val heading = bodyItem.heading ?: bodyItem.title
                    val actionModel = bodyItem.action?.model
                    // The feature button is kept only for goalAction, impressionAction or
                    // activityAction. Any other action model leaves the item's model null.
                    val featureButton = bodyItem.featureButton
                        .takeIf { featureButton ->
                            featureButton != null && actionModel in listOf("goalAction", "impressionAction", "activityAction")
                        }
                    // The raw action is stored on the item so ActionClick handlers can read it.
                    swimItems.add(
                        SwimItem(type = ACTION, text = heading, subtext = bodyItem.instructions, model = featureButton)
                            .also { item ->
                                item.action = bodyItem.action
                            }
                    )
                }

                else -> {
                    // Unknown models are logged and skipped. They add no item.
                    Timber.e("Unknown SwimItem.model: ${bodyItem.model}")
                }
            }
        }
    }

    /**
     * Calls model!!, so the media must have a model. Models other than video, image and audio add
     * nothing.
     */
    private fun parseMedia(mediaItem: DtoMedia?) {
        if (mediaItem == null) return
        val title = mediaItem.title
        when (mediaItem.model!!.lowercase(Locale.US)) {
            "video" -> {
                // Both URLs must be non-blank. If either is missing, the whole function returns
                // and no video item is added.
                val distributionUrl = mediaItem.distributionUrl?.takeIf { it.isNotBlank() } ?: return
                val hlsDistributionUrl = mediaItem.hlsDistributionUrl?.takeIf { it.isNotBlank() } ?: return
                swimItems.add(
                    SwimItem(
                        type = VIDEO,
                        text = title,
                        imageRenditions = mediaItem.imageRenditions,
                        url = distributionUrl,
                        model = hlsDistributionUrl,
                    )
                )
            }

            "image" -> {
                swimItems.add(
                    SwimItem(
                        type = IMAGE,
                        text = title,
                        subtext = mediaItem.description,
                        imageRenditions = mediaItem.imageRenditions,
                    )
                )
            }

            "audio" -> {
                val duration = mediaItem.duration
                val description = mediaItem.description
                // This compares strings lexicographically: "0" fails the check, while "5" or "00"
                // pass. The pipe form is used only when a description also exists.
                val subtext = if (duration != null && duration > "0" && !description.isNullOrBlank()) {
                    context.getString(R.string.separator_pipe, duration, description)
                } else if (!description.isNullOrBlank()) {
                    description
                } else {
                    duration
                }
                // Audio without a non-blank URL is dropped, even though its subtext was already
                // worked out.
                val distributionUrl = mediaItem.distributionUrl?.takeIf { it.isNotBlank() } ?: return
                // Falls back to the content's renditions when the media has none.
                val imageRenditions = mediaItem.imageRenditions ?: swimContent?.renditions
                swimItems.add(
                    SwimItem(
                        type = AUDIO,
                        text = title,
                        subtext = subtext,
                        imageRenditions = imageRenditions,
                        url = distributionUrl,
                        trackId = mediaItem.id,
                    )
                )
            }
        }
    }

    /**
     * Each entry can produce several items, always in this order: value text, html text, media,
     * action, section, then embed.
     */
    private suspend fun parseRichText(richText: List<DtoRichText>?) {
        if (richText == null) return
        for (richTextItem in richText) {
            val value = richTextItem.value
            if (value != null) {
                swimItems.add(SwimItem(type = TEXT, text = value))
            }
            val html = richTextItem.html
            if (html != null) {
                swimItems.add(SwimItem(type = TEXT, text = html))
            }
            val figureItem = richTextItem.figure?.item
            // A figure's item is used in place of the entry's own media when both exist.
            val media = figureItem ?: richTextItem.media
            if (media != null) {
                parseMedia(media)
            }
            richTextItem.callToAction?.let { callToAction ->
                val heading = callToAction.heading ?: callToAction.title
                val actionModel = callToAction.action?.model
                val featureButton = callToAction.featureButton
                    .takeIf { featureButton ->
                        featureButton != null && actionModel in listOf("goalAction", "impressionAction", "activityAction")
                    }
                swimItems.add(
                    SwimItem(type = ACTION, text = heading, subtext = callToAction.instructions, model = featureButton)
                        .also { item ->
                            item.action = callToAction.action
                        }
                )
            }

            richTextItem.section?.let { section ->
                section.title?.let {
                    swimItems.add(SwimItem(type = SECTION, text = it))
                }
                val sectionBody = section.body
                parseBody(sectionBody)
            }

            // An embed is the last step, so skipping here only moves on to the next entry.
            val socialPost = richTextItem.socialPost ?: continue
            // Only Instagram posts fetch HTML. Other social posts are embedded with null text and
            // keep their model for the view.
            val html1 = if (socialPost.model == "instagramPost") {
                loadInstagram(socialPost)
            } else {
                null
            }
            Timber.d("parseRichText.socialPost: $socialPost")
            swimItems.add(SwimItem(type = SwimType.EMBED, text = html1, model = socialPost.model, socialPost = socialPost))
        }
    }

    /**
     * Tracks with no item, title or distribution URL are skipped.
     */
    private fun parseTracks(tracks: List<DtoTrack>?) {
        if (tracks == null) return
        for (track in tracks) {
            val trackItem = track.trackItem ?: continue
            val title = trackItem.title ?: continue
            val distributionUrl = trackItem.distributionUrl ?: continue
            val subtext = getDurationAndPerformers(context, trackItem)
            // The model holds the comma-joined performers, or "" when the list is missing, so
            // SwimItem.model is never null for tracks.
            val performers = getPerformers(context, trackItem) ?: ""
            swimItems.add(
                SwimItem(
                    type = TRACK,
                    text = title,
                    subtext = subtext,
                    imageRenditions = swimContent?.renditions,
                    url = distributionUrl,
                    model = performers,
                    trackId = track.id,
                )
            )
        }
    }

    /**
     * After registering, this replays the current item (if any) and the playback state, so a new
     * listener syncs at once instead of waiting for the next change.
     */
    internal fun addPlaylistListener(listener: PlaylistListener<MediaItem>) {
        playlistManager.registerPlaylistListener(listener)

        playlistManager.currentItem?.let { currentItem ->
            listener.onPlaylistItemChanged(currentItem, playlistManager.isNextAvailable, playlistManager.isPreviousAvailable)
        }

        listener.onPlaybackStateChanged(playlistManager.currentPlaybackState)
    }

    private fun removePlaylistListener(listener: PlaylistListener<MediaItem>) {
        playlistManager.unRegisterPlaylistListener(listener)
    }

    /**
     * Finds the item whose trackId UUID matches the current SwimAudio's, and redraws it only when
     * its state actually changed. Returns false on every path.
     */
    override fun onPlaybackStateChanged(playbackState: PlaybackState): Boolean {
        val items = swimItemsFlow.value ?: return false

        val currentItem = playlistManager.currentItem as? SwimAudio ?: return false

        val swimItem = currentItem.swimItem
        val item = swimItem.trackId?.getUuid()?.let { uuid ->
            items.firstOrNull {
                it.trackId?.getUuid() == uuid
            }
        }
            ?: return false
        if (item.playbackState != playbackState) {
            item.playbackState = playbackState
            sendAsync(InvalidateItem(items.indexOf(item)))
        }
        return false
    }

    override fun onPlaylistItemChanged(
        currentItem: MediaItem?,
        hasNext: Boolean,
        hasPrevious: Boolean,
    ): Boolean {
        // Items from other sources are ignored, so activeTrackId keeps its previous value.
        if (currentItem !is SwimAudio) return false

        val items = swimItemsFlow.value ?: return false
        // Example: when playback moves from track A to track B, A is set to STOPPED and redrawn
        // here, and B's state arrives through onPlaybackStateChanged.
        activeTrackId?.let { uuid ->
            val item = items.firstOrNull { it.trackId?.getUuid() == uuid }
            if (item != null) {
                item.playbackState = PlaybackState.STOPPED
                sendAsync(InvalidateItem(items.indexOf(item)))
            }
        }

        activeTrackId = currentItem.trackId?.getUuid()

        return false
    }

    /**
     * Converts the item's subtext from HTML using the injected TextUtil.
     */
    fun subTextFromHtml(item: SwimItem): Spanned {
        return textUtil.fromHtml(item.subtext)
    }

    /**
     * Converts the item's main text from HTML using the injected TextUtil.
     */
    fun textFromHtml(item: SwimItem): Spanned {
        return textUtil.fromHtml(item.text)
    }

    /**
     * Returns true when a request is launched. It returns false when the user is signed out (after
     * prompting sign-in) or when the content has no rootId.
     */
    fun toggleFavoriteState(): Boolean {
        if (!userManager.isSignedIn) {
            sendAsync(PromptSignIn)
            return false
        }

        val rootId = swimContent?.metaProperties?.rootId?.toString() ?: return false
        // The state is captured before launching, so the branch and the change check below both
        // compare against the value at the time of the tap.
        val wasFavorite = isFavoriteFlow.value
        viewModelScope.launchOnIO {
            // addFavorite's result becomes the new state directly. removeFavorite's result is
            // negated: a true result leaves the flag false.
            isFavoriteFlow.value = if (!wasFavorite) {
                cardApi.addFavorite(rootId)
            } else {
                !cardApi.removeFavorite(rootId)
            }
            // The snackbar and the analytics event fire only when the stored state actually
            // flipped.
            if (wasFavorite != isFavoriteFlow.value) {
                sendAsync(ShowSnackbar(if (isFavoriteFlow.value) R.string.favorite_added_message else R.string.favorite_removed_message))

                val cardAction = if (isFavoriteFlow.value) "Add Favorite" else "Remove Favorite"
                val data = mapOf(
                    "title" to swimContent?.cleanTitle.preferEmpty(),
                )
                analytics.postEvent(cardAction, data)
            }
        }
        return true
    }

    /**
     * Returns null when the performer list is null, and "" when every performer lacks a name.
     */
    private fun getPerformers(context: Context, trackItem: DtoTrackItem): String? {
        return trackItem.performer
            ?.mapNotNull { it.preferredName ?: it.name }
            ?.joinToString(separator = context.getString(R.string.separator_comma))
    }

    /**
     * Examples: duration 180 with performers "A, B" gives separator_pipe("180", "A, B"). Duration
     * 0 with performers gives just the performers. No performers with description D gives D. No
     * performers, no description and duration 180 gives "180". Otherwise the result is "".
     */
    private fun getDurationAndPerformers(context: Context, trackItem: DtoTrackItem): String? {
        var performers = getPerformers(context, trackItem)
        val duration = trackItem.duration ?: 0L
        val description = trackItem.description
        return if (duration > 0 && !performers.isNullOrBlank()) {
            context.getString(R.string.separator_pipe, duration.toString(), performers)
        } else {
            if (performers.isNullOrBlank()) {
                performers = if (!description.isNullOrBlank()) {
                    description
                } else if (duration > 0) {
                    duration.toString()
                } else {
                    ""
                }
            }
            performers
        }
    }

    /**
     * Events sent to the view through sendAsync.
     */
    sealed class SwimAction {
        data class ImageClick(val item: SwimItem) : SwimAction()
        data class VideoClick(val item: SwimItem) : SwimAction()
        data class TrackClick(val item: SwimItem) : SwimAction()
        data class ActionClick(val item: SwimItem) : SwimAction()
        /**
         * The index refers to the list held by swimItemsFlow, which is the same list instance as
         * swimItems.
         */
        data class InvalidateItem(val index: Int) : SwimAction()
        data class ShowSnackbar(val msgId: Int) : SwimAction()
        object PromptSignIn : SwimAction()
    }

    interface InjectHelper {
        val cardApi: CardApi
        val playlistManager: PlaylistManager
        val textUtil: TextUtil
    }

    companion object {
        /**
         * Thirty seconds, in milliseconds.
         */
        private const val LOAD_TIMEOUT = 30 * 1000L
    }
}
