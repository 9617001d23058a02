/*
 * Shows the circle items for the account user in a recycler list, with a search bar opened from
 * the options menu, and turns view-model actions into navigation, browser links, sign-in or a
 * confirmation dialog. onViewCreated binds the view model and starts four collectors tied to the
 * view lifecycle, each active only while the view is started. onStart follows a deep link at most
 * once per view model, then reports the circles tab and starts the view model. Each new item list
 * goes through the settler before reaching the adapter, and then the menu is rebuilt so the search
 * item's visibility follows the contents view.
 */
package org.valnoria.gliv.ux.circle

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import org.valnoria.gliv.R
import org.valnoria.gliv.app.ExternalIntents
import org.valnoria.gliv.databinding.FragmentCirclesBinding
import org.valnoria.gliv.mgr.UserManager
import org.valnoria.gliv.model.api.CircleApi
import org.valnoria.gliv.model.config.RemoteConfig
import org.valnoria.gliv.model.data.DeepLinkDestination
import org.valnoria.gliv.model.data.Resettable
import org.valnoria.gliv.model.data.Settler
import org.valnoria.gliv.ui.util.MaterialDialog
import org.valnoria.gliv.ui.util.OnBackPressed
import org.valnoria.gliv.ux.auth.SignInBrokerActivity
import org.valnoria.gliv.ux.nav.NavItem
import org.valnoria.gliv.ux.nav.NavViewModel
import timber.log.Timber

/**
 * Hilt injects the lateinit fields when the fragment attaches, so circleApi is ready by the time
 * onCreate uses it.
 */
@AndroidEntryPoint
class CirclesFragment : GlivFragment<FragmentCirclesBinding>(), OnBackPressed, Resettable {

    @Inject
    lateinit var externalIntents: ExternalIntents

    @Inject
    lateinit var remoteConfig: RemoteConfig

    @Inject
    lateinit var userManager: UserManager

    @Inject
    lateinit var circleApi: CircleApi

    /**
     * Lazy, so the adapter is built on first use in onViewCreated; being a fragment property, the
     * same instance is reused when the view is recreated.
     */
    private val circleAdapter by lazy { CircleAdapter(this, viewModel) }
    /**
     * Activity-scoped, so it is shared with the activity's other fragments; the name is used as it
     * stands.
     */
    private val navViewMode: NavViewModel by activityViewModels()
    private val viewModel: CirclesViewModel by viewModels()
    private val settler = Settler(this)
    private val args: CirclesFragmentArgs by navArgs()

    override val titleId = R.string.circles_page_title
    override val showNavBar = true
    override val menuId = R.menu.menu_circles
    override val screenName: String = "circles-list"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs once per fragment creation, not once per view creation.
        circleApi.circleLastViewedCleanup()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Assigned to _binding; reset() checks that field for null before touching the views.
        _binding = DataBindingUtil.inflate(inflater, R.layout.fragment_circles, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.viewModel = viewModel
        binding.lifecycleOwner = this

        binding.recyclerView.adapter = circleAdapter

        // The collectors and channel readers start before the listeners, and all of them are bound
        // to viewLifecycleOwner.
        setupViewModelObservers()
        setupEventChannel()
        setupCirclesEventChannel()
        setupListeners()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        menu.findItem(R.id.action_search).setOnActionExpandListener(
            object : MenuItem.OnActionExpandListener {
                override fun onMenuItemActionExpand(item: MenuItem): Boolean {
                    binding.searchBar.searchOpen(activity)
                    return true
                }

                override fun onMenuItemActionCollapse(item: MenuItem): Boolean {
                    binding.searchBar.searchClose(activity)
                    return true
                }
            }
        )
        // When the menu is rebuilt, for example after a list update calls invalidateOptionsMenu,
        // the search bar is reopened with any text kept in the view model.
        if (viewModel.searchText.isNotBlank()) {
            binding.searchBar.searchOpen(activity, viewModel.searchText)
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // Re-evaluated on every menu invalidation, so search is offered only while the contents
        // view is visible.
        menu.findItem(R.id.action_search).isVisible = (binding.contents.visibility == View.VISIBLE)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == R.id.action_search) {
            binding.searchBar.searchOpen(activity, viewModel.searchText)
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onBackPressed(): Boolean {
        // Returns true to consume back while the search bar is showing; false lets the host handle
        // the press.
        return if (binding.searchBar.visibility == View.VISIBLE) {
            binding.searchBar.searchClose(activity)
            true
        } else {
            false
        }
    }

    override fun onStart() {
        super.onStart()
        // Follow a deep link only once per view model
        if (!viewModel.hasRedirected) {
            // Both the userId and the action are needed; if either is null nothing is followed,
            // yet hasRedirected is still set below.
            val userId = args.userId
            val deepLinkAction = args.deepLinkAction
            if (userId != null && deepLinkAction != null) {
                launch {
                    when (DeepLinkDestination.fromString(deepLinkAction)) {
                        DeepLinkDestination.CIRCLE_FEED -> {
                            val circleId = args.circleId
                            if (circleId != null) {
                                // The circle feed opens only when the link's user matches the
                                // account user, that user is not restricted and the circle is
                                // joined; in every other case the link is silently dropped.
                                if (userManager.getAccountUserId() != userId) {
                                    return@launch
                                }
                                if (viewModel.isRestricted(userId)) {
                                    return@launch
                                }
                                if (viewModel.isJoined(circleId, userId)) {
                                    navController.navigate(CirclesFragmentDirections.actionCircleFeed(circleId, userId))
                                }
                            }
                        }
                        DeepLinkDestination.MEMBER_PROFILE -> {
                            // Unlike the feed branch, this branch does not compare the link's user
                            // with the account user.
                            navController.navigate(CirclesFragmentDirections.actionMemberProfile(userId, "WARD_CIRCLE"))
                        }
                        else -> {
                            // no-op
                        }
                    }
                }
            }
            // Set synchronously, before the launched coroutine finishes, so a later onStart will
            // not follow the link again even if navigation is still pending.
            viewModel.hasRedirected = true
        }

        // Runs on every start, not only after a deep link.
        navViewMode.sendTabChangeAction(NavItem.CIRCLES.resId)
        viewModel.onStart()
    }

    private fun setupListeners() {
        binding.emptyState.setOnButtonClick {
            // Passes which empty-state button was pressed, so the view model decides the resulting
            // action.
            viewModel.onEmptyStateClick(binding.emptyState.lastButtonClicked)
        }

        val textWatcherFlow = binding.searchBar.textWatcherFlow
        // launchWhenStarted suspends collection below STARTED, and the view lifecycle scope
        // cancels it when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            textWatcherFlow.collect {
                // Each text change is stored in the view model, which is what onCreateOptionsMenu
                // uses to reopen the bar.
                viewModel.searchText = it.toString()
            }
        }
        binding.searchBar.setOnBackPressedClickListener {
            binding.searchBar.searchClose(activity)
        }
    }

    private fun setupViewModelObservers() {
        val accountUserIdFlow = userManager.getAccountUserIdFlow()
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            accountUserIdFlow.collect { accountUserId ->
                accountUserId?.let {
                    viewModel.setArguments(it)
                }
            }
        }

        val circleItemsFlow = viewModel.circleItemsFlow
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            circleItemsFlow.collect {
                // Submitting the list and invalidating the menu together lets onPrepareOptionsMenu
                // re-check the contents view after each update.
                settler.runDelayed {
                    circleAdapter.submitList(it)
                    activity?.invalidateOptionsMenu()
                }
            }
        }
    }

    private fun setupCirclesEventChannel() {
        val channel = viewModel.circlesViewModelChannel
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // Iterating receives actions one at a time; the loop ends only when the channel closes
            // or the scope is cancelled.
            for (action in channel) {
                when (action) {
                    is CirclesBaseViewModel.CirclesBaseAction.ViewCircleDetails -> {
                        navController.navigate(CirclesFragmentDirections.actionCircleDetail(action.circleId))
                    }
                    is CirclesBaseViewModel.CirclesBaseAction.ViewCircleFeed -> {
                        // Navigation failures are logged rather than thrown; a null account user
                        // id simply skips navigation.
                        try {
                            userManager.getAccountUserId()?.apply {
                                navController.navigate(CirclesFragmentDirections.actionCircleFeed(action.circleId, this))
                            }
                        } catch (e: Exception) {
                            Timber.e(e, "Unable to navigate to the circle feed")
                        }
                    }
                }
            }
        }
    }

    private fun setupEventChannel() {
        val channel = viewModel.viewModelChannel
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            for (action in channel) {
                when (action) {
                    is CirclesViewModel.CirclesAction.ViewCodeOfConduct -> {
                        externalIntents.openUrl(requireContext(), action.url)
                    }
                    CirclesViewModel.CirclesAction.AddMRN -> {
                        navController.navigate(CirclesFragmentDirections.actionMrnAdd())
                    }
                    CirclesViewModel.CirclesAction.Setup -> {
                        navController.navigate(CirclesFragmentDirections.actionCircleSetup())
                    }
                    CirclesViewModel.CirclesAction.FindMRN -> {
                        navController.navigate(CirclesFragmentDirections.actionMrnPlaces())
                    }
                    CirclesViewModel.CirclesAction.SignIn -> {
                        SignInBrokerActivity.startActivity(requireContext())
                    }
                    // RequestAccess does not call the view model directly; access is requested
                    // only if the user accepts the dialog.
                    CirclesViewModel.CirclesAction.RequestAccess -> confirmRemoveAccess()
                    CirclesViewModel.CirclesAction.AdministeredCirclesClick -> {
                        navController.navigate(CirclesFragmentDirections.actionAdministeredCircles())
                    }
                    CirclesViewModel.CirclesAction.MyChildrensCirclesClicked -> {
                        navController.navigate(CirclesFragmentDirections.actionMyChildrensCircles())
                    }
                }
            }
        }
    }

    private fun confirmRemoveAccess() {
        // With no context, such as when the fragment is detached, no dialog is shown.
        context?.let {
            // The dialog is tied to the view lifecycle owner.
            MaterialDialog(it).show(viewLifecycleOwner) {
                title(R.string.circles_request_access_dialog_title)
                message(R.string.circles_request_access_dialog_text)
                negativeButton(R.string.circles_request_access_dialog_action_decline)
                // The neutral button opens the code of conduct without requesting access; decline
                // only closes the dialog.
                neutralButton(R.string.circles_request_access_dialog_action_code) {
                    externalIntents.openUrl(requireContext(), viewModel.codeOfConductUrl())
                }
                positiveButton(R.string.circles_request_access_dialog_action_accept) {
                    viewModel.requestCircleAccess()
                }
            }.show()
        }
    }

    override fun reset() {
        // reset can be called while no view exists, so the binding is checked first.
        if (_binding != null) {
            binding.recyclerView.scrollToPosition(0)
        }
    }
}
