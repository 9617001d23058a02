/*
 * Runs the notes list screen. It binds a data-bound layout to a nav-graph-scoped view model and
 * feeds a RecyclerView adapter from that model's item flow. It also turns actions from the model's
 * channel into navigation or a tag-filter dialog. onViewCreated sets up, in order, the binding
 * fields, the adapter, the args, the collectors, the listeners and the speed-dial FAB. Last, it
 * runs one-shot redirects flagged on the activity-scoped NavViewModel. A search bar overlays the
 * list: its text is pushed into searchText, and back presses close it before anything else.
 */
package org.valnoria.gliv.ux.note.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import androidx.navigation.fragment.navGraphViewModels
import com.leinardi.android.speeddial.SpeedDialActionItem
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import org.valnoria.gliv.MainNavGraphDirections
import org.valnoria.gliv.R
import org.valnoria.gliv.databinding.FragmentMyLifeBinding
import org.valnoria.gliv.model.data.Resettable
import org.valnoria.gliv.ui.ext.getColorFromAttr
import org.valnoria.gliv.ui.util.OnBackPressed
import org.valnoria.gliv.ui.util.PhotoUtil
import org.valnoria.gliv.ux.nav.NavViewModel

@AndroidEntryPoint
class NotesFragment : Hilt_NotesFragment(), OnBackPressed, Resettable {

    override val titleId: Int = R.string.my_life_page_title

    override val menuId: Int = R.menu.menu_my_life

    override val screenName: String = "entry-list"

    override val showNavBar = true

    /**
     * Scoped to main_nav_graph, so destinations in that graph share one instance, including its
     * filter and search state.
     */
    val viewModel by navGraphViewModels<NotesViewModel>(R.id.main_nav_graph) { defaultViewModelProviderFactory }

    private val navViewModel by activityViewModels<NavViewModel>()

    /**
     * Assigned in onViewCreated before setupViewModelObservers runs, because the collector there
     * calls submitList on it.
     */
    private lateinit var noteAdapter: NoteAdapter

    @Inject
    lateinit var notesUtil: NotesUtil

    @Inject
    lateinit var photoUtil: PhotoUtil

    private val args: NotesFragmentArgs by navArgs()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Stores the binding in _binding; later callbacks read it back through binding and cast it
        // to FragmentMyLifeBinding.
        _binding = DataBindingUtil.inflate(inflater, R.layout.fragment_my_life, container, false)
        return (binding as FragmentMyLifeBinding).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (binding as FragmentMyLifeBinding).viewModel = viewModel
        (binding as FragmentMyLifeBinding).lifecycleOwner = this

        noteAdapter = NoteAdapter(this, notesUtil, photoUtil, viewModel)
        (binding as FragmentMyLifeBinding).recyclerView.adapter = noteAdapter

        // Passed to the view model before any of the collectors below are started.
        viewModel.setArgs(args)

        setupViewModelObservers()
        setupEventChannel()

        setupListeners()

        setupFab()

        // Each flag is cleared before navigating so the redirect happens only once; if both flags
        // are set, both navigations run, impression first and goal second.
        if (navViewModel.redirectFromNotesToNewImpression) {
            navViewModel.redirectFromNotesToNewImpression = false
            navController.navigate(NotesFragmentDirections.actionImpressionNew())
        }
        if (navViewModel.redirectFromNotesToNewGoal) {
            navViewModel.redirectFromNotesToNewGoal = false
            navController.navigate(NotesFragmentDirections.actionGoalNew())
        }
    }

    override fun onOptionsItemSelected(item: MenuItem) = when (item.itemId) {
        R.id.action_options -> {
            navController.navigate(NotesFragmentDirections.actionFilters())
            true
        }
        // Opens the search bar prefilled with the view model's current searchText.
        R.id.action_search -> {
            (binding as FragmentMyLifeBinding).searchBar.searchOpen(activity, viewModel.searchText)
            true
        }
        else -> {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        val optionsItem = menu.findItem(R.id.action_options)
        // Shows the applied-filter icon whenever isFiltering() is true; it is refreshed only when
        // the menu is prepared again.
        optionsItem.icon = ContextCompat.getDrawable(requireContext(), if (viewModel.isFiltering()) R.drawable.ic_filter_applied_24dp else R.drawable.ic_filter_24dp)
    }

    /**
     * Consumes the back press only while the search bar is visible, closing it; returning false
     * leaves back handling to the caller.
     */
    override fun onBackPressed(): Boolean {
        return if ((binding as FragmentMyLifeBinding).searchBar.isVisible) {
            (binding as FragmentMyLifeBinding).searchBar.searchClose(activity)
            true
        } else false
    }

    /**
     * The scroll is guarded because reset can be called while no view binding exists, in which
     * case only the filters are cleared.
     */
    override fun reset() {
        viewModel.filterClearAll()
        if (_binding != null) {
            (binding as FragmentMyLifeBinding).recyclerView.scrollToPosition(0)
        }
    }

    /**
     * The two action items share colors and a transparent label background; their ids are matched
     * in the listener below.
     */
    private fun setupFab() {
        val ctx = requireContext()

        (binding as FragmentMyLifeBinding).fab.addActionItem(SpeedDialActionItem.Builder(R.id.fab_add_goal, R.drawable.ic_goal_24dp)
            .setFabBackgroundColor(ctx.getColorFromAttr(R.attr.colorPrimary))
            .setFabImageTintColor(ctx.getColorFromAttr(R.attr.colorOnPrimary))
            .setLabel(R.string.fab_goal_new_title)
            .setLabelBackgroundColor(ContextCompat.getColor(ctx, android.R.color.transparent))
            .create()
        )
        (binding as FragmentMyLifeBinding).fab.addActionItem(SpeedDialActionItem.Builder(R.id.fab_add_impression, R.drawable.ic_lds_note_24dp)
            .setFabBackgroundColor(ctx.getColorFromAttr(R.attr.colorPrimary))
            .setFabImageTintColor(ctx.getColorFromAttr(R.attr.colorOnPrimary))
            .setLabel(R.string.fab_impression_new_title)
            .setLabelBackgroundColor(ContextCompat.getColor(ctx, android.R.color.transparent))
            .create()
        )

        (binding as FragmentMyLifeBinding).fab.setOnActionSelectedListener { actionItem ->
            when (actionItem.id) {
                // A handled action logs an event, navigates through the global graph direction,
                // closes the dial and returns true; unknown ids return false.
                R.id.fab_add_impression -> {
                    analytics.postEvent("impression-new-from-fab")
                    navController.navigate(MainNavGraphDirections.actionImpressionNew())
                    (binding as FragmentMyLifeBinding).fab.close()
                    true
                }
                R.id.fab_add_goal -> {
                    analytics.postEvent("goal-new-from-fab")
                    navController.navigate(MainNavGraphDirections.actionGoalNew())
                    (binding as FragmentMyLifeBinding).fab.close()
                    true
                }
                else -> false
            }
        }
    }

    private fun setupListeners() {
        // Each text change becomes a String assigned to searchText, so the latest keystroke wins.
        val searchFlow = (binding as FragmentMyLifeBinding).searchBar.textWatcherFlow
        // Collection is suspended while the view is stopped and cancelled when the view lifecycle
        // ends.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            searchFlow.collect {
                viewModel.searchText = it.toString()
            }
        }

        (binding as FragmentMyLifeBinding).searchBar.setOnBackPressedClickListener {
            (binding as FragmentMyLifeBinding).searchBar.searchClose(activity)
        }
    }

    private fun setupViewModelObservers() {
        val myLifeItemsFlow = viewModel.myLifeItemsFlow
        // Collection runs only while started and uses the view lifecycle, like the observer in
        // setupEventChannel.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            myLifeItemsFlow.collect { myLifeItems ->
                noteAdapter.submitList(myLifeItems)

                // Scroll back to the top once the new list has been laid out
                launch {
                    // Each emission starts its own delayed child coroutine, so quick successive
                    // lists each trigger a scroll after 250 ms; a null or empty list skips the
                    // scroll.
                    delay(250)
                    if (!myLifeItems.isNullOrEmpty()) {
                        (binding as FragmentMyLifeBinding).recyclerView.smoothScrollToPosition(0)
                    }
                }
            }
        }
    }

    private fun setupEventChannel() {
        val channel = viewModel.viewModelChannel
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // Iterating the channel consumes each action once; the loop ends when the channel
            // closes or the scope is cancelled.
            for (action in channel) {
                when (action) {
                    // EditNote navigates with the id taken from action.notePlus.note.id.
                    NotesViewModel.NotesAction.CreateImpression -> navController.navigate(NotesFragmentDirections.actionImpressionNew())
                    is NotesViewModel.NotesAction.EditNote -> navController.navigate(NotesFragmentDirections.actionNoteEdit(action.notePlus.note.id))
                    NotesViewModel.NotesAction.ShowTags -> showTagsDialog()
                }
            }
        }
    }

    /**
     * Does nothing when the fragment has no activity; the dialog is tagged with the
     * TagFilterFragment simple class name.
     */
    internal fun showTagsDialog() {
        activity?.supportFragmentManager?.let {
            TagFilterFragment.newInstance().show(it, TagFilterFragment::class.java.simpleName)
        }
    }
}
