/*
 * Lets the user pick a place for an event being edited. Text typed in the search bar and its
 * buttons feed a screen-scoped EventLocationViewModel, whose locationsFlow fills the list adapter.
 * When that view model sends an item-click action, the chosen name, address and coordinates are
 * written into the EditEventViewModel shared across the event navigation graph, and the screen
 * pops itself off the back stack. A request-access action shows a dialog leading to the system
 * location settings. Device location setup goes through withAnyPermission with the fine and coarse
 * location permissions.
 */
package org.valnoria.gliv.ux.event.location

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.navGraphViewModels
import dagger.hilt.android.AndroidEntryPoint
import org.valnoria.gliv.R
import org.valnoria.gliv.ui.util.MaterialDialog
import org.valnoria.gliv.ux.event.EditEventViewModel
import org.valnoria.mobile.ext.LifecycleGroup

@AndroidEntryPoint
class EventLocationFragment : Hilt_EventLocationFragment() {

    override val screenName: String = "Add Edit Location"

    /**
     * Scoped to event_nav_graph rather than this fragment, so the instance outlives this screen
     * and the values set on selection are still there after popBackStack.
     */
    val eventViewModel: EditEventViewModel by navGraphViewModels(R.id.event_nav_graph) { defaultViewModelProviderFactory }
    /**
     * Lazy so the adapter is built on first use in onViewCreated, after viewModel can be resolved.
     */
    val locationAdapter: LocationAdapter by lazy { LocationAdapter(this, viewModel) }
    val viewModel: EventLocationViewModel by viewModels { defaultViewModelProviderFactory }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = DataBindingUtil.inflate(inflater, R.layout.fragment_location, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        binding.recyclerView.adapter = locationAdapter

        setupListeners()
        setupViewModelObservers()
        setupLocationObservers()
    }

    override fun onStart() {
        super.onStart()
        // Opened on every start and closed on the matching stop, so each visible period gets one
        // open and one close.
        binding.searchBar.searchOpen(lifecycleActivity)
    }

    override fun onStop() {
        super.onStop()
        binding.searchBar.searchClose(lifecycleActivity)
    }

    private fun setupListeners() {
        binding.searchBar.apply {
            LifecycleGroup(this@EventLocationFragment).apply {
                // Only stores the text while at least STARTED; no search runs until the search
                // button is pressed.
                textWatcherFlow.collectWhen(Lifecycle.State.STARTED) { viewModel.searchText = it.toString() }
            }
            setOnBackPressedClickListener {
                lifecycleActivity?.onBackPressed()
            }
            setOnSearchPressed {
                viewModel.trySearch(viewModel.searchText)
            }
            // Clearing the bar restores the initial list instead of searching with empty text.
            setOnSearchBarCleared {
                viewModel.restoreInitialView()
            }
        }
    }

    private fun setupLocationObservers() {
        withAnyPermission(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION) {
            viewModel.setupLocationObservers()
        }
    }

    private fun setupViewModelObservers() {
        LifecycleGroup(this).apply {
            viewModel.locationsFlow.collectWhen(Lifecycle.State.STARTED) {
                locationAdapter.submitList(it)
                // Each new list jumps back to the top so fresh results show from their first item.
                binding.recyclerView.scrollToPosition(0)
            }

            viewModel.viewModelChannel.receiveWhen(Lifecycle.State.STARTED) { event ->
                when (event) {
                    is EventLocationViewModel.LocationAction.ItemClick -> {
                        eventViewModel.location = event.name
                        eventViewModel.address = event.address
                        // A missing latLng sets both coordinates to null, overwriting any earlier
                        // pick.
                        eventViewModel.latitude = event.latLng?.latitude
                        eventViewModel.longitude = event.latLng?.longitude
                        navController.popBackStack()
                    }
                    is EventLocationViewModel.LocationAction.RequestLocationAccess -> requestLocationAccess()
                }
            }
        }
    }

    fun requestLocationAccess() {
        // If the fragment is detached, context is null and no dialog is shown.
        context?.let {
            MaterialDialog(it)
                .show(viewLifecycleOwner) {
                    title(R.string.location_enable_title)
                    message(R.string.location_enable_message)

                    negativeButton(R.string.action_cancel)
                    positiveButton(R.string.action_ok) {
                        // Opens the system location settings screen
                        startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                    }
                }
        }
    }
}
