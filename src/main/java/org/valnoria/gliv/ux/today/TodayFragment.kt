/*
 * Shows the Today list and a calendar, both fed by a TodayViewModel and a NavViewModel that are
 * shared at activity scope. onViewCreated wires the binding, the swipe helper, the flow
 * collectors, the action channel and the calendar callbacks, in that order. Data moves from the
 * view model's flows into the adapter and the calendar view. User actions come back as TodayAction
 * values over viewModelChannel and become navigation, popup menus or snackbars. Deep link
 * arguments are handled once in onCreate by posting the navigation to a later turn of the message
 * loop.
 */
package org.valnoria.gliv.ux.today

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearSmoothScroller
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.collect
import org.valnoria.gliv.MainNavGraphDirections
import org.valnoria.gliv.R
import org.valnoria.gliv.model.data.DeepLinkDestination
import org.valnoria.gliv.model.data.ItemReference
import org.valnoria.gliv.model.data.Resettable
import org.valnoria.gliv.model.data.Settler
import org.valnoria.gliv.model.data.getUuid
import org.valnoria.gliv.ui.animate.SwipeCallback
import org.valnoria.gliv.ui.util.DateFormatUtil
import org.valnoria.gliv.ux.nav.NavItem
import org.valnoria.gliv.ux.nav.NavViewModel

@AndroidEntryPoint
class TodayFragment : Hilt_TodayFragment(), Resettable {

    @Inject
    lateinit var dateFormatUtil: DateFormatUtil

    override val titleId = R.string.today_page_title
    override val menuId = R.menu.menu_today
    override val screenName = "today"
    override val showNavBar = true

    private val navViewModel: NavViewModel by activityViewModels()

    /**
     * Activity scope keeps the list and calendar state across recreations of this fragment;
     * reset() is what clears it.
     */
    private val viewModel: TodayViewModel by activityViewModels()

    /**
     * Lazy, so the adapter is built on first use in onViewCreated, after Hilt has injected
     * dateFormatUtil during attach.
     */
    private val adapter by lazy { TodayAdapter(dateFormatUtil, this, viewModel) }

    private val args: TodayFragmentArgs by navArgs()

    private val smoothScroller by lazy {

        // Just like LinearSmoothScroller, but scrolls the target item to the top
        object : LinearSmoothScroller(activity) {

            override fun getVerticalSnapPreference(): Int {
                // SNAP_TO_START lines the target child's top edge up with the RecyclerView's top
                // edge, instead of scrolling only as far as needed.
                return LinearSmoothScroller.SNAP_TO_START
            }
        }
    }

    /**
     * Lazy because requireContext() throws until the fragment is attached. A swipe calls the same
     * itemDismiss path as the popup menu's dismiss entry.
     */
    private val swipeHelper by lazy {
        ItemTouchHelper(SwipeCallback(requireContext()) { viewModel.itemDismiss(it) })
    }

    /**
     * positionSettler wraps scroll requests from focusItemIndexFlow, and toastSettler wraps the
     * completion snackbar; the second is given 1000 as an extra argument.
     */
    private val positionSettler = Settler(this)
    private val toastSettler = Settler(this, 1000)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Both arguments must be present, otherwise no deep-link navigation happens and the Today
        // list simply shows.
        if (args.deepLinkDestination != null && args.id != null) {

            // navigate on the next message loop
            Handler().post {
                when (DeepLinkDestination.fromString(args.deepLinkDestination!!)) {
                    DeepLinkDestination.REMINDER -> {
                        // REMINDER opens the note item for the parsed UUID; EVENT also passes
                        // viewAsParent through to the event screen.
                        navController.navigate(TodayFragmentDirections.actionNoteItemShow(getUuid(args.id!!)))
                    }
                    DeepLinkDestination.EVENT -> {
                        navController.navigate(TodayFragmentDirections.actionEventShow(getUuid(args.id!!), args.viewAsParent))
                    }
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself; _binding is kept by the base class.
        _binding = DataBindingUtil.inflate(inflater, R.layout.fragment_today, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The adapter gets the RecyclerView reference before it is set as that view's adapter.
        adapter.recyclerView = binding.recyclerView
        binding.viewModel = viewModel
        binding.recyclerView.adapter = adapter
        // Without a lifecycle owner, data-binding expressions on viewModel would not update the
        // layout.
        binding.lifecycleOwner = this

        swipeHelper.attachToRecyclerView(binding.recyclerView)

        setupViewModelObservers()
        setupEventChannel()
        setupCalendarView()
        setupListeners()

        // The flag is one-shot: it is cleared before navigating, so coming back to this screen
        // does not redirect again.
        if (navViewModel.redirectFromTodayToNewActivity) {
            navViewModel.redirectFromTodayToNewActivity = false
            navController.navigate(TodayFragmentDirections.actionEventAdd())
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)

        val item = menu.findItem(R.id.action_options)
        // A menu item with an action view sends its clicks to that view instead of
        // onOptionsItemSelected, so the filters navigation is repeated here.
        item.actionView?.setOnClickListener { navController.navigate(TodayFragmentDirections.filtersShow()) }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {

            R.id.action_options -> {
                navController.navigate(TodayFragmentDirections.filtersShow())
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onPause() {
        super.onPause()
        // Closing the calendar on pause means it is hidden whenever the screen comes back.
        viewModel.calendarHide()
    }

    override fun onStart() {
        super.onStart()
        // Runs on each start so the nav bar highlights the Today tab, even when the screen is
        // reached by back navigation.
        navViewModel.sendTabChangeAction(NavItem.TODAY.resId)
    }

    override fun reset() {
        // reset() can run while no view exists; the null check skips the scroll then, but the view
        // model is still reset.
        if (_binding != null)
            binding.recyclerView.scrollToPosition(0)
        viewModel.reset()
    }

    private fun setupCalendarView() = binding.calendarView.apply {

        setOnNavigationChanged {
            viewModel.onNavigationChanged(it)
        }

        // Picking a date moves the list focus to it and closes the calendar.
        setOnDateSelected {
            viewModel.focusSet(it)
            viewModel.calendarHide()
        }
    }

    private fun setupViewModelObservers() = viewModel.apply {

        // launchWhenStarted pauses each collector while the view is below STARTED and cancels it
        // when the view lifecycle is destroyed.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            dateFocusFlow.collect {
                binding.calendarView.setSelectedDate(it)
            }
        }

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            dateRangeFlow.collect {
                it.apply {
                    // The calendar is moved to the range's start date, and the event dates are
                    // then refreshed for the date the calendar reports back.
                    binding.calendarView.currentDate = startDate
                    // update the event dates as the calendar changes
                    viewModel.updateEventDates(binding.calendarView.currentDate)
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            todayItemsFlow.collect { list ->
                updateItems(list)
            }
        }

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            eventDatesFlow.collect { list ->
                binding.calendarView.setEventDates(list)
            }
        }

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            focusItemIndexFlow.collect {
                positionSettler.runDelayed {
                    // A negative index means there is no item to focus, so no scroll starts.
                    if (it < 0) return@runDelayed
                    smoothScroller.targetPosition = it
                    binding.recyclerView.layoutManager?.startSmoothScroll(smoothScroller)
                }
            }
        }
    }

    private fun setupEventChannel() = viewModel.apply {
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // The loop suspends until the next action arrives and handles each received action
            // once, in order.
            for (action in viewModelChannel) {
                when (action) {
                    is TodayViewModel.TodayAction.CalendarToggle -> onCalendarToggle(viewModel)
                    is TodayViewModel.TodayAction.RejoinClick -> showMemberProfile(action.item)
                    is TodayViewModel.TodayAction.CompletionClick -> onCompletionClick(viewModel, action.item)
                    is TodayViewModel.TodayAction.ActivityCreate -> navViewModel.navigate(TodayFragmentDirections.actionEventAdd())
                    is TodayViewModel.TodayAction.OptionsClick -> showMenuOptions(action.view, action.item)
                    is TodayViewModel.TodayAction.Navigate -> navController.navigate(action.directions)
                }
            }
        }
    }

    private fun setupListeners() {
        binding.fab.setOnClickListener {
            analytics.postEvent("activity-new")
            navController.navigate(TodayFragmentDirections.actionEventAdd())
        }
    }

    private fun showMemberProfile(item: TodayItem) {
        // Items without an itemId have no profile to open, so the click does nothing.
        item.itemId?.let {
            navViewModel.navigate(MainNavGraphDirections.actionMemberProfile(it))
        }
    }

    private fun showMenuOptions(view: View, todayItem: TodayItem) {
        val menu = PopupMenu(requireContext(), view)
        menu.inflate(R.menu.menu_today_item)

        // Events cannot be dismissed or scheduled from this menu, so both entries are hidden for
        // EVENT items.
        menu.menu.findItem(R.id.menu_dismiss).isVisible = todayItem.type != TodayItem.Type.EVENT
        menu.menu.findItem(R.id.menu_schedule).isVisible = todayItem.type != TodayItem.Type.EVENT

        menu.setOnMenuItemClickListener {
            when (it.itemId) {
                R.id.menu_reflect -> {
                    // The reference points at the parent when there is one, else at the item
                    // itself. Its type is EVENT for events and IMPRESSION for every other type.
                    val uuid = todayItem.parentId ?: todayItem.itemId
                    val reference = ItemReference(
                        uuid.toString(),
                        if (todayItem.type == TodayItem.Type.EVENT) ItemReference.Type.EVENT else ItemReference.Type.IMPRESSION,
                        todayItem.title
                    )
                    navViewModel.navigate(MainNavGraphDirections.actionImpressionNew(itemReference = reference))
                }
                R.id.menu_schedule -> todayItem.itemId?.let { itemId ->
                    navViewModel.navigate(MainNavGraphDirections.actionNoteItem(itemId))
                }
                R.id.menu_dismiss -> viewModel.itemDismiss(todayItem)
            }
            // Every click counts as handled, including ids not matched above.
            true
        }

        menu.show()
    }

    private fun updateItems(list: List<TodayItem>) {
        var shouldUseEmptyState = false
        list.forEach { item ->
            shouldUseEmptyState = useEmptyState(item) || shouldUseEmptyState
        }
        // Only items whose shows flag is true reach the adapter.
        val submitList = list.filter { it.shows }
        adapter.submitList(submitList)
    }

    private fun useEmptyState(item: TodayItem): Boolean {
        return item.type == TodayItem.Type.EVENT || item.type == TodayItem.Type.STEP && !item.isComplete
    }

    private fun onCalendarToggle(viewModel: TodayViewModel) {
        // Flips the observable visibility field. Event dates are refreshed only when the calendar
        // has just been opened, using its current date.
        viewModel.calendarIsVisible.set(!viewModel.calendarIsVisible.get())
        if (viewModel.calendarIsVisible.get())
            this@TodayFragment.viewModel.updateEventDates(binding.calendarView.currentDate)
    }

    private fun onCompletionClick(viewModel: TodayViewModel, item: TodayItem) {

        viewModel.toggleCompletion(item)

        // The snackbar is scheduled only when item.isComplete reads false after toggleCompletion
        // has been called with it.
        if (!item.isComplete) {
            toastSettler.runDelayed {
                showSnackbar(R.string.today_item_completed_motivation)
            }
        }
    }
}
