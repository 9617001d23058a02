/*
 * Holds the state of the screen that shows one Discover article. The route goes into argsFlow, and
 * loadContent reads it to fetch the article through ContentLoader. It then publishes the article,
 * its favorite flag and its rows; the album, empty state and title flows are all derived from
 * these. uiState hands those flows, plus callback objects bound to this view model, to the screen
 * and starts UiStateLoader on each call. toggleFavoriteState and the sign-in dialog act on
 * whichever article was loaded last.
 */
package org.valnoria.gliv.ux.discover.content

import android.content.Context
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import org.valnoria.gliv.ExternalIntents
import org.valnoria.gliv.analytics.Analytics
import org.valnoria.gliv.inject.IoDispatcher
import org.valnoria.gliv.media.Album
import org.valnoria.gliv.media.GLPlayerManager
import org.valnoria.gliv.model.data.ItemReference
import org.valnoria.gliv.model.repository.FacebookRepo
import org.valnoria.gliv.model.repository.UserManager
import org.valnoria.gliv.model.repository.card.CardRepo
import org.valnoria.gliv.model.webservice.mad.DtoArticle
import org.valnoria.gliv.ui.base.BaseViewModel
import org.valnoria.gliv.ui.util.NavHelper
import org.valnoria.gliv.ui.util.TextUtil
import org.valnoria.gliv.ui.widget.EmptyState
import org.valnoria.gliv.util.ext.stateInEagerly
import org.valnoria.gliv.ux.auth.signin.SignInRoute
import org.valnoria.liv.R
import org.valnoria.mobile.ui.compose.material3.dialog.MessageDialogUiState

@HiltViewModel
class DiscoverContentViewModel @Inject constructor(
    analytics: Analytics,
    private val cardRepo: CardRepo,
    facebookRepo: FacebookRepo,
    @IoDispatcher ioDispatcher: CoroutineDispatcher,
    val userManager: UserManager,
    val intents: ExternalIntents,
    val navHelper: NavHelper,
    val textUtil: TextUtil,
    private val playerManager: GLPlayerManager,
) : BaseViewModel(analytics, "Discover Content") {

    /** The outcome of a favorite toggle: Next is now a favorite, Previous is no longer one. */
    enum class FavoriteResult { Previous, Next, Failed, NotSignedIn }

    private val contentLoader = ContentLoader(cardRepo, ioDispatcher, facebookRepo)

    /**
     * Read by loadContent and reference(); while it is null, both return at once without touching
     * any other state.
     */
    val argsFlow = MutableStateFlow<DiscoverContentRoute?>(null)
    /**
     * Combined with the raw items in contentItemsFlowTransform, so flipping it changes what the
     * screen sees without discarding the loaded rows.
     */
    val clearContentFlow = MutableStateFlow(false)
    val _contentItemsFlow = MutableStateFlow<List<ContentItem?>?>(null)
    private val articleFlow = MutableStateFlow<DtoArticle?>(null)
    private val isFavoriteFlow = MutableStateFlow(false)

    /**
     * A snapshot of the last load: null before it finishes or after it failed.
     */
    val article: DtoArticle? get() = articleFlow.value

    /** Null while loading and after the screen was left; the items of the article otherwise. */
    val contentItemsFlow: StateFlow<List<ContentItem?>?> =
        combine(_contentItemsFlow, clearContentFlow, ::contentItemsFlowTransform)
            .stateInEagerly(viewModelScope, null)

    /**
     * Both are derived from the combined items; emptyStateFlow skips null results and starts as
     * NOT_EMPTY, so the busy state never reads as empty.
     */
    private val albumFlow: StateFlow<Album?> = AlbumFlow(contentItemsFlow, this).stateInEagerly(viewModelScope, null)
    private val emptyStateFlow: StateFlow<EmptyState> = EmptyStateFlow(contentItemsFlow).filterNotNull().stateInEagerly(viewModelScope, EmptyState.NOT_EMPTY)
    private val titleFlow: StateFlow<String?> = ArticleTitleFlow(articleFlow).stateInEagerly(viewModelScope, null)

    fun destinationListener() = DiscoverContentDestinationListener(this)

    /**
     * Each call launches another UiStateLoader. isSignedIn is the value at call time, not a flow.
     */
    fun uiState(args: DiscoverContentRoute, context: Context): DiscoverContentState {
        viewModelScope.launch { UiStateLoader(this@DiscoverContentViewModel, args, context).load() }
        @Suppress("UNCHECKED_CAST")
        return DiscoverContentState(
            albumFlow = albumFlow,
            analytics = analytics,
            contentItemsFlow = contentItemsFlow as StateFlow<List<ContentItem>?>,
            emptyStateFlow = emptyStateFlow,
            isSignedIn = userManager.isSignedInFlow.value,
            isFavoriteFlow = isFavoriteFlow,
            isReadOnly = args.isReadOnly,
            reference = args.dataId?.let { navHelper.getData<ItemReference>(it) },
            playerManager = playerManager,
            titleFlow = titleFlow,
            onActionClick = OnActionClickRef(this),
            onFavoriteStateToggle = ToggleFavoriteStateRef(this)::invoke,
            onShare = OnShareRef(this),
            onShowDialogSignIn = OnShowDialogSignInRef(this),
        )
    }

    /**
     * Loads the article of the current route. Until it arrives the screen shows the busy indicator;
     * after 30 seconds without an answer, or when the load fails, it shows content missing. An
     * article reached from an outside link (externalLink) loads the same way.
     */
    suspend fun loadContent(context: Context, externalLink: Boolean) {
        val args = argsFlow.value ?: return
        // dataId wins over referenceId; with neither, nothing is loaded and the previous items
        // stay.
        val articleId = args.dataId ?: args.referenceId ?: return
        // Reset first, so the screen returns to its loading state even on a reload.
        _contentItemsFlow.value = null
        val delayEmptyStateJob = viewModelScope.launch { EmptyStateDelayJob(this@DiscoverContentViewModel).delayEmptyState() }
        // Any exception from the loader is treated like a missing article.
        val loaded = try {
            contentLoader.load(articleId, context)
        } catch (ex: Exception) {
            null
        }
        // Stopped once the load returns, whatever the outcome, so the delayed empty state cannot
        // follow a real result.
        delayEmptyStateJob.cancel()
        articleFlow.value = loaded?.article
        isFavoriteFlow.value = loaded?.article?.metaProperties?.favorite == true
        // A failed load yields an empty list rather than null, which ends the loading state; the
        // article is null and the favorite flag false.
        _contentItemsFlow.value = loaded?.items ?: emptyList()
    }

    /** The reference of the loaded article: the route's, else the one the card store gives. */
    suspend fun reference(): ItemReference? {
        val args = argsFlow.value ?: return null
        // An ItemReference stored under dataId is returned as is, without asking the card store.
        args.dataId?.let { navHelper.getData<ItemReference>(it) }?.let { return it }
        return (args.dataId ?: args.referenceId)?.let { contentLoader.reference(it) }
    }

    suspend fun toggleFavoriteState(): FavoriteResult {
        if (!userManager.isSignedIn()) return FavoriteResult.NotSignedIn
        // Prefers the root id from the metadata; with no article loaded the result is Failed
        // before any repo call.
        val rootId = article?.metaProperties?.rootId?.toString() ?: article?.id ?: return FavoriteResult.Failed
        val wasFavorite = isFavoriteFlow.value
        val done = if (wasFavorite) cardRepo.removeFavorite(rootId) else cardRepo.addFavorite(rootId)
        // When the repo reports failure, the flag stays unchanged and no analytics event is sent.
        if (!done) return FavoriteResult.Failed
        isFavoriteFlow.value = !wasFavorite
        analytics.postEvent(if (wasFavorite) "Remove Favorite" else "Add Favorite", mapOf("Title" to (article?.title ?: "")))
        // Example: the article was a favorite, removeFavorite succeeds, the flag turns false,
        // "Remove Favorite" is posted and Previous is returned.
        return if (wasFavorite) FavoriteResult.Previous else FavoriteResult.Next
    }

    fun onShowDialogSignIn() {
        // Confirm clears the dialog before navigating to sign-in; dismissing it, by button or
        // outside the dialog, goes through the same DismissSignInDialogRef.
        setDialogUiState(
            MessageDialogUiState(
                title = { stringResource(R.string.signin) },
                confirmButtonText = { stringResource(R.string.account_action_sign_in) },
                onConfirm = {
                    setDialogUiState(null)
                    navigate(SignInRoute(), false)
                },
                onDismiss = DismissSignInDialogRef(this),
                onDismissRequest = DismissSignInDialogRef(this),
            )
        )
    }
}
