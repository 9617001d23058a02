/*
 * Shows one event's details. It binds a ViewEventViewModel into a data-bound layout and feeds the
 * model's flows into the link adapter, the invited-children adapter, the map and an observable
 * renditions field. Actions arriving on the model's two channels become navigation, URL or map
 * intents, or a reminder popup. The map arrives asynchronously through getMapAsync and updateMap
 * needs both the map and a coordinate, so it is called from onMapReady and from latLngFlow, and
 * whichever comes second draws the marker. onStart calls load(true) on every start.
 */
package org.valnoria.gliv.ux.event

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import androidx.annotation.DrawableRes
import androidx.annotation.MenuRes
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.MarkerOptions
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import org.valnoria.gliv.R
import org.valnoria.gliv.databinding.FragmentViewEventBinding
import org.valnoria.gliv.model.data.ReminderOffset
import org.valnoria.gliv.ui.util.MaterialDialog
import org.valnoria.gliv.util.ext.preferEmpty
import org.valnoria.gliv.ux.event.BaseEventViewModel.EventAction
import org.valnoria.mobile.ext.LifecycleGroup

@AndroidEntryPoint
class ViewEventFragment : EventDetailsFragment<FragmentViewEventBinding>(), OnMapReadyCallback {

    private var map: GoogleMap? = null

    private lateinit var linksAdapter: EventLinkAdapter

    private val childrenAdapter by lazy { ChildrenAdapter(this, viewModel) }

    /**
     * titleId and menuId mirror each other: canEdit true gives title 0 with menu_event_view, false
     * gives the shared_activity title with menu 0.
     */
    override val titleId: Int
        get() = if (viewModel.canEdit) 0 else R.string.shared_activity

    @MenuRes
    override val menuId: Int
        get() = if (viewModel.canEdit) R.menu.menu_event_view else 0

    val viewModel: ViewEventViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Inflated through DataBindingUtil so that onViewCreated can assign the layout's viewModel
        // variable.
        _binding = DataBindingUtil.inflate(inflater, R.layout.fragment_view_event, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Built here because it needs viewLifecycleOwner, which exists only once the view does; it
        // must come before setupViewModelObservers, whose link collector calls submitList on this
        // lateinit adapter.
        linksAdapter = EventLinkAdapter(viewLifecycleOwner, viewModel)
        binding.apply {
            this.viewModel = this@ViewEventFragment.viewModel
            this.lifecycleOwner = this@ViewEventFragment
            this.linksRecyclerView.adapter = linksAdapter
            this.invitedChildrenRecyclerView.adapter = childrenAdapter
        }

        setupViewModelObservers()
        setupMap()

        // Each RSVP change in the radio group is passed straight to the view model.
        binding.rsvpRadioGroup.setOnRsvpStatusChanged(viewModel::onRsvpStatusChanged)
    }

    /**
     * This may run before or after latLngFlow has a value; updateMap returns early until both are
     * present.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        map = googleMap
        updateMap()
    }

    private fun setupMap() {
        // Requires the layout to host a SupportMapFragment with id map; the hard cast throws
        // otherwise.
        val mapFragment = childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
        mapFragment.getMapAsync(this)
    }

    private fun setupViewModelObservers() {
        // Observers run while the fragment itself is at least STARTED
        val group = LifecycleGroup(this)
        viewModel.apply {
            group.lifecycleOwner.lifecycleScope.launch {
                group.lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    eventLinksFlow.collect { eventLinks ->
                        linksAdapter.submitList(eventLinks)
                        // An empty link list hides the whole links section.
                        binding.linksSection.isVisible = eventLinks.isNotEmpty()
                    }
                }
            }

            group.lifecycleOwner.lifecycleScope.launch {
                group.lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // The emitted value is ignored because updateMap reads latLngFlow.value
                    // itself.
                    latLngFlow.collect {
                        updateMap()
                    }
                }
            }

            group.lifecycleOwner.lifecycleScope.launch {
                group.lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    childrensRsvps.collect { childrenList ->
                        childrenAdapter.submitList(childrenList)
                    }
                }
            }

            group.lifecycleOwner.lifecycleScope.launch {
                group.lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // Copies each emission into the view model's observable renditions field so
                    // the bound layout sees it.
                    renditionsFlow.collect { renditions ->
                        this@apply.renditions.set(renditions)
                    }
                }
            }

            group.lifecycleOwner.lifecycleScope.launch {
                group.lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // Each action is received once from the channel; the loop is cancelled when
                    // the lifecycle drops below STARTED and restarts on the next start.
                    for (action in eventViewModelChannel) {
                        when (action) {
                            is EventAction.ViewInvited -> {
                                navigateSafely(ViewEventFragmentDirections.actionRsvpsView(this@apply.eventId.toString()))
                            }

                            is EventAction.InviteCircles -> { /* Do nothing */
                            }

                            is EventAction.LinkClick -> {
                                // The index refers to the view model's eventLinks list, so it must
                                // match the order the adapter was given.
                                intents.openUrl(requireContext(), this@apply.eventLinks[action.index].url)
                            }

                            is EventAction.ShowReminderOptions -> {
                                showReminderOptions(action.anchor)
                            }
                        }
                    }
                }
            }

            group.lifecycleOwner.lifecycleScope.launch {
                group.lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    for (action in viewModelChannel) {
                        when (action) {
                            is ViewEventViewModel.ViewEventAction.ImageView -> {
                                navigateSafely(deepLinks.imageView(action.renditions))
                            }

                            is ViewEventViewModel.ViewEventAction.MapPin -> {
                                intents.openMap(requireContext(), action.latLng)
                            }
                        }
                    }
                }
            }
        }
    }

    private fun showReminderOptions(anchor: View) {
        // The ContextThemeWrapper applies the popup-menu style to this menu only.
        val popup = PopupMenu(ContextThemeWrapper(requireContext(), R.style.Theme_GospelLiving_PopupMenu), anchor)
        val menu = popup.menu
        ReminderOffset.values().forEach {
            // Each offset's ordinal is used as the item id so the click can be mapped back through
            // fromOrdinal; the offset with ordinal 2, for example, becomes item 2.
            menu.add(Menu.NONE, it.ordinal, Menu.NONE, it.textId)
        }
        popup.setOnMenuItemClickListener {
            ReminderOffset.fromOrdinal(it.itemId)
                ?.also {
                    // Choosing the offset that is already set does nothing; a new choice updates
                    // the bound field, persists it through setReminderOffset and posts the
                    // analytics event.
                    if (viewModel.reminderOffsetField.get() != it) {
                        viewModel.reminderOffsetField.set(it)
                        viewModel.setReminderOffset(it)
                        analytics.postEvent(
                            "Add Reminder to Activity",
                            mapOf("Minutes Before Event" to it.minutesBefore.toString())
                        )
                    }
                }
            // The click is reported as handled even when fromOrdinal returns null.
            true
        }
        popup.show()
    }

    private fun updateMap() {
        // Nothing is drawn until both the map and a coordinate exist.
        val map = map ?: return
        val latLng = viewModel.latLngFlow.value ?: return

        val locationTitle = viewModel.location.preferEmpty()

        // Puts a marker titled with the location at the coordinate and centres the camera there
        // without changing zoom.
        map.addMarker(MarkerOptions().position(latLng).title(locationTitle))
        map.moveCamera(CameraUpdateFactory.newLatLng(latLng))
    }

    override val screenName = "Activity Details"

    @DrawableRes
    override val navigationId = R.drawable.ic_arrow_back_24

    override fun onStart() {
        super.onStart()
        // Runs each time the fragment starts, so returning from the edit screen reloads the event.
        viewModel.load(true)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_edit -> {
                navigateSafely(deepLinks.eventEdit(viewModel.eventId))
                true
            }

            // Deletion goes through a confirmation dialog rather than happening at once.
            R.id.action_delete -> {
                confirmDelete()
                true
            }

            else -> {
                // Items this screen does not handle fall through to the base class.
                super.onOptionsItemSelected(item)
            }
        }
    }

    private fun confirmDelete() {
        // If the fragment is no longer attached, context is null and no dialog is shown.
        context?.let {
            MaterialDialog(it).show(viewLifecycleOwner) {
                title(R.string.activity_delete_dialog_title)
                message(R.string.activity_delete_dialog_prompt)
                negativeButton(R.string.action_cancel)
                positiveButton(R.string.action_delete) {
                    // The delete request is made and the screen pops right away, without waiting
                    // for the deletion to finish.
                    viewModel.eventDelete()
                    popBackStack()
                }
            }
        }
    }

}
