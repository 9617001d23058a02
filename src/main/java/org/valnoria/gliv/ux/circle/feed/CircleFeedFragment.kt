/*
 * Shows a circle's post feed. The view model supplies flows and a channel of one-shot actions, and
 * the fragment turns them into adapter updates, scrolling, banners, popup menus, dialogs and
 * navigation. onViewCreated attaches the adapter and binding, then starts the flow collectors on
 * the view lifecycle, a consumer for the action channel, and the send listener on the message
 * field. User input goes back through view model calls such as post, removePost and clearReports,
 * and onStop records the last viewed time.
 */
package org.valnoria.gliv.ux.circle.feed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import androidx.appcompat.widget.PopupMenu
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import org.valnoria.gliv.MainNavGraphDirections
import org.valnoria.gliv.R
import org.valnoria.gliv.app.ExternalIntents
import org.valnoria.gliv.databinding.FragmentCircleFeedBinding
import org.valnoria.gliv.mgr.UserManager
import org.valnoria.gliv.model.api.CardApi
import org.valnoria.gliv.model.api.CircleApi
import org.valnoria.gliv.model.data.PostPlus
import org.valnoria.gliv.model.data.ext.getLargestImageRendition
import org.valnoria.gliv.model.data.ext.preferEmpty
import org.valnoria.gliv.ui.ext.hide
import org.valnoria.gliv.ui.ext.show
import org.valnoria.gliv.ui.util.MaterialDialog
import org.valnoria.gliv.ui.util.hideKeyboard
import org.valnoria.gliv.ui.util.requestFocusAndShowKeyboard
import org.valnoria.gliv.ui.widget.MembersMenu
import org.valnoria.gliv.ux.circle.feed.CircleFeedViewModel.CircleFeedAction
import org.valnoria.gliv.ux.nav.NavUtil
import org.valnoria.gliv.ux.nav.NavViewModel
import org.valnoria.mobile.image.ImageRenditions
import timber.log.Timber

@AndroidEntryPoint
class CircleFeedFragment : Hilt_CircleFeedFragment() {

    override val navigationId = R.drawable.ic_lds_arrow_back_24dp

    @Inject
    lateinit var cardApi: CardApi

    @Inject
    lateinit var circleApi: CircleApi

    @Inject
    lateinit var externalIntents: ExternalIntents

    @Inject
    lateinit var navUtil: NavUtil

    @Inject
    lateinit var userManager: UserManager

    private var membersMenu: MembersMenu? = null

    /**
     * Lazy, so the adapter is first built in onViewCreated, when Hilt has already set the injected
     * APIs; the fragment itself is passed for two of the adapter's parameters.
     */
    internal val adapter by lazy { PostAdapter(cardApi, circleApi, this, photoUtil, this, viewModel) }

    internal val navViewModel by activityViewModels<NavViewModel>()
    /**
     * Scoped to this fragment, while navViewModel is shared through the activity.
     */
    internal val viewModel by viewModels<CircleFeedViewModel>()
    override val photoModel: CircleFeedViewModel
        get() = viewModel

    override val photoView: ImageView
        get() = binding.photoView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        // Not attached to the container here; the fragment manager adds the returned root view
        // itself.
        _binding = DataBindingUtil.inflate(inflater, R.layout.fragment_circle_feed, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.recyclerView.adapter = adapter
        binding.viewModel = viewModel
        // Lets data-bound expressions in the layout observe LiveData on this fragment's lifecycle.
        binding.lifecycleOwner = this

        // The collectors and the channel consumer all run in viewLifecycleOwner scopes, so they
        // end when the view is destroyed.
        setupViewModelObservers()
        setupEventChannel()
        setupListeners()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_info -> {
                navController.navigate(CircleFeedFragmentDirections.actionCircleDetail(viewModel.circleId))
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)

        // The action view is looked up again each time the menu is prepared; if the item or its
        // view is missing, membersMenu becomes null and member updates are skipped.
        membersMenu = menu.findItem(R.id.action_members)?.actionView as? MembersMenu
        membersMenu?.setOnClickListener {
            // A navigation failure is logged instead of crashing the screen.
            try {
                navController.navigate(CircleFeedFragmentDirections.showMemberList(viewModel.circleId))
            } catch (e: Exception) {
                Timber.e(e, "Can't find showMemberList in circle_nav_graph, see GLAA-1874")
            }
        }
    }

    override val menuId = R.menu.menu_circle_feed

    internal fun confirmRemove(post: PostPlus) {
        // Returns without showing a dialog when the fragment is no longer attached to a context.
        val context = context ?: return
        val dialog = MaterialDialog(context)
        dialog.show(viewLifecycleOwner) {
            title(R.string.post_unshare_dialog_title)
            message(R.string.post_unshare_dialog_text)
            negativeButton(R.string.action_cancel)
            // The post is removed only on confirmation; cancel just closes the dialog.
            positiveButton(R.string.post_unshare_dialog_action_confirm) {
                viewModel.removePost(post)
            }

        }
    }

    private fun setupListeners() {
        binding.messageEdit.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                viewModel.post()
                true
            } else {
                false
            }
        }
    }

    override fun onStop() {
        // The keyboard is hidden and the last viewed time is recorded before the superclass stops
        // the fragment.
        activity?.hideKeyboard()
        viewModel.updateLastViewed()
        super.onStop()
    }

    private fun setupViewModelObservers() = viewModel.apply {
        // launchWhenStarted suspends collection while the view is below STARTED and resumes it
        // afterwards without restarting the flow.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            circlePlusFlow.filterNotNull().collect { circlePlus ->
                activity?.setTitle(circlePlus.circle.name)
                load(circlePlus)
            }
        }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            circleMembershipFlow.collect { members ->
                membersMenu?.setMembers(members)
            }
        }
        // Shared across emissions of the outer flow, so each new inner flow cancels the collector
        // of the previous one; only the latest inner flow feeds the adapter.
        var newPostsJob: Job? = null
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            newPostsFlowFlow.collect { newPostsFlow ->
                newPostsJob?.cancel()
                // Launched on the view's lifecycle scope, not inside the outer collector, so it
                // keeps running while the outer flow waits for its next value.
                newPostsJob = viewLifecycleOwner.lifecycleScope.launch {
                    newPostsFlow.collect { post ->
                        adapter.update(post)
                    }
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            postSourceFlow.collect { postSource ->
                adapter.setPagingSource(postSource)
            }
        }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            profileFlow.collect { profilePrivate ->
                if (profilePrivate.isRestricted) {
                    navController.popBackStack()
                }
            }
        }

        // When the list's bottom edge moves, the list scrolls by the change. oldBottom > 0 skips
        // the first layout. For example, bottom going from 1800 to 1100 gives a scrollBy of 700.
        // The scroll is applied only if canScrollVertically reports room in the direction of the
        // sign of -scrollBy.
        binding.recyclerView.addOnLayoutChangeListener { root, _, _, _, bottom, _, _, _, oldBottom ->
            if (oldBottom > 0 && bottom != oldBottom) {
                val scrollBy = oldBottom - bottom
                if (root.canScrollVertically(-scrollBy)) {
                    root.scrollBy(0, scrollBy)
                }
            }
        }

        updateChangedPost()
    }

    /**
     * Swaps the static text for the editable field and opens the keyboard; resetView reverses
     * this.
     */
    internal fun allowPostInput() {
        binding.messageText.hide()
        binding.messageEdit.show()
        binding.messageEdit.requestFocusAndShowKeyboard()
    }

    internal fun resetView() {
        binding.messageText.show()
        binding.messageEdit.hide()
        activity?.hideKeyboard()
    }

    internal fun newMessagesBannerClicked(scrollToFirst: Boolean) {
        binding.newMessages.hide()

        if (scrollToFirst) {
            binding.recyclerView.smoothScrollToPosition(0)
        }
    }

    internal fun showNewMessageBannerIfNeeded(isMine: Boolean) {
        val layoutManager = binding.recyclerView.layoutManager as LinearLayoutManager
        val firstVisiblePosition = layoutManager.findFirstVisibleItemPosition()
        // The banner appears only for other users' posts while the list is scrolled past position
        // 1. With first visible 5 and a post from someone else, the banner shows; with first
        // visible 0, or with an own post, the list scrolls to the top instead.
        if (!isMine && firstVisiblePosition > 1) {
            binding.newMessages.show()

            launch {
                // delay takes milliseconds, so the banner hides after four seconds unless an
                // action hides it sooner.
                delay(NEW_MESSAGE_NOTIFICATION_DELAY_IN_SECONDS)
                binding.newMessages.hide()
            }
        } else {
            binding.recyclerView.smoothScrollToPosition(0)
        }

    }

    private fun setupEventChannel() = viewModel.apply {
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // Iterating the channel receives each action once, in order; the loop ends only if the
            // channel closes or the view scope is cancelled.
            for (action in viewModelChannel) {
                when (action) {
                    is CircleFeedAction.CameraClick -> photoPrompt()
                    is CircleFeedAction.HideNewMessageBanner -> binding.newMessages.hide()
                    is CircleFeedAction.ImageClick -> navViewModel.navigate(MainNavGraphDirections.actionImage(action.renditions))
                    is CircleFeedAction.LoadComplete -> scrollToPostIfNeeded(action.postPlus)
                    is CircleFeedAction.NavigateToDetails -> navigateToDetails(action.postPlus)
                    is CircleFeedAction.NavigateToItem -> navUtil.directionsToReference(action.post, action.isParentView)?.let { directions -> navViewModel.navigate(directions) }
                    is CircleFeedAction.NavigateToReportedContent -> navController.navigate(CircleFeedFragmentDirections.actionToReportedContentFragment(action.circleId))
                    is CircleFeedAction.NewMessageClick -> newMessagesBannerClicked(action.scrollToFirst)
                    is CircleFeedAction.NotifyItemsChanged -> action.positions.forEach { position -> adapter.notifyItemChanged(position) }
                    is CircleFeedAction.RefreshFrom -> adapter.refresh(action.timestamp)
                    is CircleFeedAction.ScrollToPosition -> binding.recyclerView.smoothScrollToPosition(action.position)
                    is CircleFeedAction.ShowMenu -> showPopupMenu(action.postPlus)
                    is CircleFeedAction.ShowNewMessagesBanner -> showNewMessageBannerIfNeeded(action.isMine)
                    is CircleFeedAction.TextClick -> allowPostInput()
                    is CircleFeedAction.TextReset -> resetView()
                }
            }
        }
    }

    internal fun scrollToPostIfNeeded(postPlus: PostPlus) {
        // Only scroll if at the top or if the current user created the post
        val layoutManager = binding.recyclerView.layoutManager as LinearLayoutManager
        // findFirstCompletelyVisibleItemPosition returns -1 when no row is fully visible, which
        // also passes the <= 1 test. With the first full row at 6 and another user's post, no
        // scroll happens.
        if (layoutManager.findFirstCompletelyVisibleItemPosition() <= 1 || postPlus.post.userId == viewModel.userId) {
            viewModel.scrollToPost(postPlus)
        }
    }

    internal fun share(post: PostPlus) = externalIntents.sharePost(requireContext(), post.post, this)

    internal fun showPopupMenu(post: PostPlus) {
        // An unknown post falls back to position 0. If the target row has no bound view holder,
        // the chain yields null and no menu is shown.
        binding.recyclerView.findViewHolderForAdapterPosition(viewModel.indexOfOrNull(post) ?: 0)
            ?.itemView?.findViewById<View>(R.id.optionsMenu)?.let { view ->
            val popupMenu = PopupMenu(requireContext(), view)
            popupMenu.menuInflater.inflate(R.menu.menu_circle_post, popupMenu.menu)

            val isCircleAdmin = viewModel.isCircleAdminFlow.value
            val isMine = post.post.userId == userManager.accountUserId

            // Ignore needs an admin and a reported post, remove needs the author or an admin,
            // report needs neither, and share needs an admin. For example, an admin on their own
            // reported post sees ignore, remove and share, but not report.
            popupMenu.menu.findItem(R.id.ignore)?.isVisible = isCircleAdmin && post.reported
            popupMenu.menu.findItem(R.id.remove)?.isVisible = isMine || isCircleAdmin
            popupMenu.menu.findItem(R.id.report)?.isVisible = !isCircleAdmin && !isMine

            popupMenu.menu.findItem(R.id.saveImage)?.isVisible = false
            popupMenu.menu.findItem(R.id.share)?.isVisible = isCircleAdmin

            popupMenu.setOnMenuItemClickListener {
                when (it.itemId) {
                    R.id.details -> navigateToDetails(post)
                    R.id.ignore -> viewModel.clearReports(post)
                    R.id.remove -> confirmRemove(post)
                    R.id.report -> {
                        // Without an activity, the click is consumed and nothing happens.
                        val supportFragmentManager = activity?.supportFragmentManager ?: return@setOnMenuItemClickListener true
                        // A post the viewer has already reported gets an informational dialog
                        // instead of a second report.
                        if (post.reportedByViewer) {
                            contentAlreadyReportedMessage()
                        } else {
                            circleApi.setPostInView(post)
                            ReportContentFragment.show(supportFragmentManager, post.post, viewModel.circleName, viewModel.preferredName)
                        }
                    }
                    R.id.saveImage -> {
                        val renditions = post.post.renditions ?: return@setOnMenuItemClickListener true
                        val imageUrl = renditions.getLargestImageRendition()?.url.preferEmpty()
                        photoUtil.saveMediaToStorage(requireActivity(), ImageRenditions(renditions), getString(R.string.app_name)) {
                            showSnackbar(R.string.image_saved_to_photos)
                            analytics.postEvent("circle-post-image-saved-to-photos", mapOf("image-url" to imageUrl))
                        }
                    }
                    R.id.share -> share(post)
                }
                // Every item click is reported as handled, including ids not matched above.
                true
            }
            popupMenu.show()
        }
    }

    internal fun navigateToDetails(post: PostPlus) {
        // The whole post object is handed to circleApi before navigating, while the directions
        // carry only the circle id and post id.
        circleApi.setPostInView(post)
        navController.navigate(CircleFeedFragmentDirections.showPostDetail(post.post.circleId, post.post.id))
    }

    internal fun contentAlreadyReportedMessage() {
        val context = context ?: return
        val dialog = MaterialDialog(context)
        dialog.show(viewLifecycleOwner) {
            title(R.string.post_report_content_reported_title)
            message(R.string.post_report_content_reported_description)
            positiveButton(R.string.action_ok)
        }
    }

    companion object {
        /**
         * Used as a millisecond delay in showNewMessageBannerIfNeeded.
         */
        const val NEW_MESSAGE_NOTIFICATION_DELAY_IN_SECONDS = 4000L
    }

    override val screenName = "circle-feed"
}
