/*
 * Shows a paged feed of cards in a RecyclerView, driven by a DiscoverViewModel that is shared
 * across the discover navigation graph. onViewCreated binds the layout, passes the navigation args
 * to the view model, then sets up UI listeners and four collectors that run only while the
 * LifecycleGroup owner is at least STARTED. Those collectors feed paging data into the adapter,
 * connectivity into invalidation, and the refresh flag into the swipe spinner, and they turn
 * one-off view model actions into navigation. Card clicks are routed by card type to goals, an
 * external URI or a content screen, and reset returns the feed to its top.
 */
package org.valnoria.gliv.ux.discover.feed

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavOptions
import androidx.navigation.fragment.navArgs
import androidx.navigation.fragment.navGraphViewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import org.valnoria.gliv.DiscoverNavGraphDirections
import org.valnoria.gliv.R
import org.valnoria.gliv.model.data.Content
import org.valnoria.gliv.model.data.ItemReference
import org.valnoria.gliv.model.data.asReference
import org.valnoria.gliv.model.data.cardType
import org.valnoria.gliv.model.datastore.SessionPrefs
import org.valnoria.gliv.ui.util.Resettable
import org.valnoria.gliv.ui.util.hideKeyboard
import org.valnoria.gliv.ui.widget.EmptyState
import org.valnoria.gliv.ux.nav.NavViewModel
import org.valnoria.mobile.ext.LifecycleGroup
import org.valnoria.mobile.network.NetworkUtil
import org.valnoria.mobile.ui.util.LdsDrawableUtil
import timber.log.Timber

@AndroidEntryPoint
class DiscoverFragment : Hilt_DiscoverFragment(), Resettable {

    @Inject
    lateinit var networkUtil: NetworkUtil

    @Inject
    lateinit var sessionPrefs: SessionPrefs

    private val args: DiscoverFragmentArgs by navArgs()
    /**
     * Scoped to the discover graph's back stack entry, so every destination in that graph gets the
     * same instance and its state survives while the graph stays on the back stack.
     */
    internal val viewModel: DiscoverViewModel by navGraphViewModels(R.id.discover_nav_graph) { defaultViewModelProviderFactory }
    /**
     * Lazy, so the nav-graph view model is not resolved until the adapter is first used in
     * onViewCreated, when the navigation controller is available.
     */
    internal val adapter: CardAdapter by lazy { CardAdapter(this, viewModel) }
    private val navViewModel: NavViewModel by activityViewModels()

    override val titleId: Int
        get() = R.string.discover_page_title

    override val showNavBar: Boolean
        get() = true

    override val screenName: String
        get() = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // _binding stays null until this runs, which is why reset reads _binding rather than
        // binding.
        _binding = DataBindingUtil.inflate(inflater, R.layout.fragment_discover, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.viewModel = viewModel
        binding.lifecycleOwner = this
        binding.recyclerView.adapter = adapter

        binding.emptyStateIndicator.setButtonVisible(true)
        binding.emptyStateIndicator.setSubtitle(resources.getString(R.string.discover_empty_state_subtitle))
        // Assigned before setupViewModelObservers runs, so the flows collected there are created
        // after the view model has its args.
        viewModel.args = args

        // In event-ideas mode the same feed gets its own title and a back arrow that acts as the
        // system back press.
        if (args.eventIdeas) {
            toolbar?.apply {
                setTitle(R.string.activity_ideas_page_title)
                navigationIcon = LdsDrawableUtil.tintDrawableForTheme(requireContext(), R.drawable.ic_arrow_back_24, R.attr.themeStyleColorToolbarIcon)
                setNavigationOnClickListener { lifecycleActivity?.onBackPressed() }
            }
        }

        navViewModel.announcementViewed()

        setupListeners()
        setupViewModelObservers()
    }

    override fun onStart() {
        super.onStart()
        viewModel.onStart()
        // The null check treats an unset preference as false. The flag is cleared before the
        // snackbar is shown, so an offline start shows the notice once rather than on every
        // onStart.
        if (!networkUtil.isConnected() && sessionPrefs.showConnectionNotice == true) {
            sessionPrefs.showConnectionNotice = false
            showSnackbar(R.string.discover_notice_network_required)
        }
    }

    override fun reset() {
        // Does nothing when no view exists, so reset can be called before inflation or after the
        // view is gone.
        _binding?.let { binding ->
            binding.appBarLayout.setExpanded(true)
            binding.recyclerView.scrollToPosition(0)
        }
    }

    private fun setupListeners() =
        binding.apply {
            // Inside binding.apply a bare viewModel would resolve to the binding's own variable,
            // so the fragment's instance is captured explicitly.
            val viewModel = this@DiscoverFragment.viewModel
            // Pull-to-refresh is allowed only while the app bar is fully expanded (offset 0).
            // Otherwise a downward drag would start a refresh instead of first expanding the bar.
            appBarLayout.addOnOffsetChangedListener { _, verticalOffset ->
                swipeRefreshLayout.isEnabled = verticalOffset == 0
            }
            swipeRefreshLayout.setOnRefreshListener {
                viewModel.refreshCards(shouldResetAdapter = true)
            }
            emptyStateIndicator.setOnButtonClick {
                // The button is shown for every empty state, but clicks are forwarded only for the
                // discover-feed state.
                if (emptyStateIndicator.emptyState == EmptyState.DISCOVER_FEED) {
                    viewModel.emptyStateButtonClicked()
                }
            }
            recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // Blocks swiping in the parent ViewPager2 while the list is dragging or
                    // settling, and enables it again only when scrolling is idle.
                    parentFragment?.view?.findViewById<ViewPager2>(R.id.viewPager)?.setUserInputEnabled(newState == RecyclerView.SCROLL_STATE_IDLE)
                }
            })
        }

    private fun setupViewModelObservers() {
        val group = LifecycleGroup(this)
        val owner = group.lifecycleOwner

        // Nothing is collected until the view model has produced a pager flow.
        val pagerFlow = viewModel.pagerFlowFlow.filterNotNull()
        owner.lifecycleScope.launch {
            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                pagerFlow.collectLatest { pagerData ->
                    // Only the latest emitted paging flow is collected, bound to the fragment lifecycle
                    pagerData.collect {
                        // submitData suspends while a paging generation is active, so
                        // collectLatest is what lets a newer pager flow replace it.
                        adapter.submitData(it)
                    }
                }
            }
        }

        val onlineFlow = viewModel.isOnlineFlow()
        owner.lifecycleScope.launch {
            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                onlineFlow.collect {
                    // Every connectivity value is handed over, and the view model decides whether
                    // the feed must be invalidated.
                    viewModel.invalidateIfNeeded(it)
                }
            }
        }

        val refreshingFlow = viewModel.isRefreshingFlow()
        owner.lifecycleScope.launch {
            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                refreshingFlow.collect {
                    binding.swipeRefreshLayout.isRefreshing = it
                }
            }
        }

        val viewModelChannel = viewModel.viewModelChannel
        owner.lifecycleScope.launch {
            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each action is received once. Receiving stops when the lifecycle falls below
                // STARTED, so actions sent while stopped wait for the next start.
                for (it in viewModelChannel) {
                    when (it) {
                        is DiscoverViewModel.DiscoverAction.AnnouncementClick -> navigateSafely(DiscoverNavGraphDirections.actionAnnouncement(it.pageId.toString()))
                        // FiltersClick is a single object, so it is matched by equality rather
                        // than by type.
                        DiscoverViewModel.DiscoverAction.FiltersClick -> navigateToFilter()
                        is DiscoverViewModel.DiscoverAction.ItemClick -> onCardClick(it.content)
                        is DiscoverViewModel.DiscoverAction.Refresh -> adapter.refresh()
                        is DiscoverViewModel.DiscoverAction.ShowSwim -> navigateToContent(it.reference)
                        is DiscoverViewModel.DiscoverAction.ShowUrl -> intents.openUrl(requireContext(), it.url)
                        else -> {}
                    }
                }
            }
        }
    }

    /**
     * Shared by the ShowSwim action and the default branch of onCardClick.
     */
    internal fun navigateToContent(reference: ItemReference) {
        navigateSafely(DiscoverNavGraphDirections.actionSwimNative(reference))
    }

    /**
     * Always returns true after requesting navigation, and the channel handler ignores the result.
     */
    internal fun navigateToFilter(): Boolean {
        navigateSafely(DiscoverNavGraphDirections.actionFilters())
        return true
    }

    internal fun onCardClick(content: Content) {
        lifecycleActivity?.hideKeyboard()
        val cardType = content.cardType
        // The order matters. A card that is both personal-development and injected goes to goals,
        // and a card that is neither opens only if it converts to a reference.
        when {
            cardType.isPersonalDevelopment -> {
                // Pops discoverFragment inclusively, so going back from goals does not return to
                // this feed.
                navigateSafely(deepLinks.goalsHome(), NavOptions.Builder().setPopUpTo(R.id.discoverFragment, true).build())
            }
            cardType.isInjected -> {
                val url = content.url
                if (url != null) {
                    intents.openUri(requireContext(), Uri.parse(url))
                } else {
                    // An injected card with a null url only logs, and the click has no visible
                    // effect.
                    Timber.e("Click on unsupported injected card ${content.type}")
                }
            }
            else -> {
                // Cards whose asReference is null are ignored silently.
                content.asReference?.let { navigateToContent(it) }
            }
        }
    }
}
