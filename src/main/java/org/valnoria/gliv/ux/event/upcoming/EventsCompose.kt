package org.valnoria.gliv.ux.event.upcoming

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.valnoria.gliv.ui.util.OnLeave
import org.valnoria.mobile.ext.LifecycleGroup

@AndroidEntryPoint
class EventsCompose : Hilt_EventsCompose(), OnLeave {

    override val screenName = "Upcoming Activities"

    private val viewModel: EventsViewModel by viewModels()

    @Composable
    override fun ComposePage() {
        EventsPage(viewModel = viewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViewModelObservers()
    }

    override fun onStart() {
        super.onStart()
        viewModel.onStart()
    }

    /**
     * Returns the view model's job so the caller can wait for leave work to finish.
     */
    override fun onLeave(): Job {
        return viewModel.onLeave()
    }

    private fun setupViewModelObservers() {
        // Actions are collected on the lifecycle owner from LifecycleGroup, so they stop when it
        // drops below STARTED.
        val group = LifecycleGroup(this)
        val viewModelChannel = viewModel.viewModelChannel
        // Handle view model actions only while the lifecycle is at least STARTED
        group.lifecycleOwner.lifecycleScope.launch {
            group.lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each action is received once from the channel; actions sent while stopped wait
                // until collection resumes.
                for (action in viewModelChannel) {
                    when (action) {
                        EventsViewModel.EventAction.AddEvent -> {
                            navigateSafely(deepLinks.eventCreate())
                        }
                        is EventsViewModel.EventAction.ViewEvent -> {
                            // The event id, parent-view flag and edit flag are passed straight
                            // into the event-view deep link.
                            navigateSafely(deepLinks.eventView(action.eventId, action.viewAsParent, action.canEdit))
                        }
                    }
                }
            }
        }
    }
}
