package org.valnoria.gliv.ux.circle.feed

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.core.net.toUri
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.navArgs
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import org.valnoria.gliv.ExternalIntents
import org.valnoria.gliv.R
import org.valnoria.gliv.model.api.CircleApi
import org.valnoria.gliv.model.data.PostPlus
import org.valnoria.gliv.model.repository.UserManager
import org.valnoria.gliv.ui.photo.PhotoHelper
import org.valnoria.gliv.ui.util.MaterialDialog
import org.valnoria.gliv.ux.circle.CirclesBaseViewModel
import org.valnoria.gliv.ux.circle.feed.CircleFeedViewModel.CircleFeedAction.EditDescription
import org.valnoria.gliv.ux.circle.feed.CircleFeedViewModel.CircleFeedAction.ImageClick
import org.valnoria.gliv.ux.circle.feed.CircleFeedViewModel.CircleFeedAction.NavigateToDetails
import org.valnoria.gliv.ux.circle.feed.CircleFeedViewModel.CircleFeedAction.NavigateToItem
import org.valnoria.gliv.ux.circle.feed.CircleFeedViewModel.CircleFeedAction.NavigateToMultiImageViewer
import org.valnoria.gliv.ux.circle.feed.CircleFeedViewModel.CircleFeedAction.RemovePost
import org.valnoria.gliv.ux.circle.feed.CircleFeedViewModel.CircleFeedAction.ReplyToPost
import org.valnoria.gliv.ux.circle.feed.CircleFeedViewModel.CircleFeedAction.ReportPost
import org.valnoria.gliv.ux.circle.feed.CircleFeedViewModel.CircleFeedAction.SharePost
import org.valnoria.gliv.ux.circle.feed.CircleFeedViewModel.CircleFeedAction.ShowSnackbar
import org.valnoria.gliv.ux.circle.feed.CircleFeedViewModel.CircleFeedAction.ViewAll
import org.valnoria.gliv.ux.circle.home.CircleMode
import org.valnoria.gliv.ux.circle.home.CirclesViewModel
import org.valnoria.gliv.ux.circle.home.FamilyCirclesViewModel
import org.valnoria.gliv.ux.nav.NavActivity

@AndroidEntryPoint
class CircleFeedCompose : Hilt_CircleFeedCompose() {

    @Inject
    lateinit var circleApi: CircleApi

    @Inject
    lateinit var externalIntents: ExternalIntents

    @Inject
    lateinit var userManager: UserManager

    internal val args by navArgs<CircleFeedComposeArgs>()

    /**
     * An absent or unknown mode string falls back to TOP instead of letting valueOf throw; for
     * example, "FAMILY" maps to its constant and "bogus" maps to TOP.
     */
    private val mode by lazy {
        args.mode?.let {
            try {
                CircleMode.valueOf(it)
            } catch (e: IllegalArgumentException) {
                CircleMode.TOP
            }
        } ?: CircleMode.TOP
    }

    private val topViewModel: CirclesViewModel by viewModels()
    private val familyViewModel: FamilyCirclesViewModel by viewModels()
    /**
     * Both view models are declared, but only the one matching mode is handed to the page; any
     * mode other than TOP uses the family view model.
     */
    private val circlesViewModel: CirclesBaseViewModel<*>
        get() = when (mode) {
            CircleMode.TOP -> topViewModel
            else -> familyViewModel
        }

    internal val viewModel: CircleFeedViewModel by viewModels()

    private val helper = PhotoHelper(this)

    @Composable
    override fun ComposePage() {
        CircleFeedPage(
            viewModel = viewModel,
            circlesViewModel = circlesViewModel,
            photoHelper = helper
        )
    }

    override fun getScreenName(): String? {
        return "Circle Feed"
    }

    override val showToolBar: Boolean
        get() = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The helper is given the view model only after the view exists, so photo results arriving
        // later have a model to report to.
        helper.setModel(viewModel)

        setupEventChannel()
    }

    override fun onStart() {
        super.onStart()
        // Leave the feed when it was opened from a deep link the user has no access to
        val isDeepLink = runBlocking {
            arguments?.containsKey(NavController.KEY_DEEP_LINK_INTENT) == true &&
                    viewModel.isAccessDenied()
        }
        if (isDeepLink) {
            navController.popBackStack()
        } else {
            val redirect = args.redirect
            // hasRedirected lives in the view model, so it survives rotation and return trips;
            // without it every onStart would follow the redirect again and the user could never
            // come back to the feed.
            if (!viewModel.hasRedirected && redirect != null) {
                // The flag is set before navigating so that a later onStart cannot fire the same
                // redirect a second time.
                viewModel.hasRedirected = true
                navigateSafely(redirect.toUri())
            }
        }
    }

    override fun onStop() {
        // This runs before super.onStop, so the last-viewed time is recorded whenever the feed
        // leaves the screen, including on navigation away.
        viewModel.updateLastViewed()
        super.onStop()
    }

    internal fun confirmRemove(post: PostPlus) {
        // When the fragment is detached there is no context, and the dialog is skipped silently.
        val context = context ?: return
        MaterialDialog(context).show(viewLifecycleOwner) {
            title(R.string.post_unshare_dialog_title)
            message(R.string.post_unshare_dialog_text)
            negativeButton(R.string.action_cancel)
            positiveButton(R.string.post_unshare_dialog_action_confirm) {
                viewModel.removePost(post)
            }
        }
    }

    private fun contentAlreadyReportedMessage() {
        val context = context ?: return
        MaterialDialog(context).show(viewLifecycleOwner) {
            title(R.string.post_report_content_reported_title)
            message(R.string.post_report_content_reported_description)
            positiveButton(R.string.action_ok)
        }
    }

    internal fun editDescription(currentDescription: String) {
        EditDescriptionDialog.show(childFragmentManager, currentDescription)
        { newDescription ->
            viewModel.updateDescription(newDescription)
        }
    }

    internal fun navigateToDetails(post: PostPlus) {
        // The post is focused before navigating so that the view model knows which post the detail
        // screen is about.
        viewModel.focusPost(post)
        navigateSafely(
            CircleFeedComposeDirections.showPostDetail(
                post.post.circleId.toString(),
                post.post.id.toString()
            )
        )
    }

    internal fun reportPost(post: PostPlus) {
        lifecycleActivity?.let { lifecycleActivity ->
            lifecycleActivity.supportFragmentManager?.let { supportFragmentManager ->
                if (post.reportedByViewer) {
                    contentAlreadyReportedMessage()
                } else {
                    // The post is focused before the report form opens so that the view model can
                    // tie the result to that post.
                    viewModel.focusPost(post)
                    ReportContentFragment.show(
                        supportFragmentManager, post.post,
                        viewModel.circleName, viewModel.preferredName
                    )
                }
            }
        }
    }

    internal fun sharePost(postPlus: PostPlus): Job {
        analytics.postEvent("Circle Content Shared Outside")
        return externalIntents.sharePost(requireContext(), postPlus.post, this)
    }

    private fun setupEventChannel() {
        // The loop pauses while the view is below STARTED and is cancelled with the view
        // lifecycle, so dialogs and navigation only happen on a visible fragment.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // The channel is consumed here, and each action is handled once, in the order it was
            // sent.
            for (action in viewModel.viewModelChannel) {
                when (action) {
                    is EditDescription -> {
                        editDescription(action.currentDescription)
                    }
                    is ImageClick -> {
                        navigateSafely(deepLinks.imageView(action.renditions))
                    }
                    is NavigateToDetails -> {
                        navigateToDetails(action.postPlus)
                    }
                    is NavigateToItem -> {
                        // referenceView may return null, and then no navigation happens.
                        deepLinks.referenceView(action.post, action.isParentView)?.let {
                            navigateSafely(it)
                        }
                    }
                    is RemovePost -> {
                        confirmRemove(action.postPlus)
                    }
                    is ReportPost -> {
                        reportPost(action.postPlus)
                    }
                    is SharePost -> {
                        sharePost(action.postPlus)
                    }
                    is ShowSnackbar -> {
                        (lifecycleActivity as? NavActivity)?.showSnackbar(action.id)
                    }
                    is NavigateToMultiImageViewer -> {
                        navigateSafely(
                            CircleFeedComposeDirections.actionToMultiImageFragment(
                                action.circleId, action.postId
                            )
                        )
                    }
                    is ViewAll -> {
                        navigateSafely(
                            CircleFeedComposeDirections.actionToSharedListCompose(
                                action.sharedItemsType,
                                action.circleId,
                                action.isParentView
                            )
                        )
                    }
                    is ReplyToPost -> navigateSafely(
                        CircleFeedComposeDirections.actionReply(
                            args.circleId,
                            args.mode,
                            args.userId,
                            action.postPlus.post.id.toString()
                        )
                    )
                }
            }
        }
    }
}
