/*
 * Runs navigation for EventNavViewModel: onCreate starts a coroutine that receives actions from
 * the view model's channel and hands the directions of each Navigate action to the fragment's
 * NavController.
 */
package org.valnoria.gliv.ux.event

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class EventNavFragment : Fragment() {

    private val viewModel by viewModels<EventNavViewModel>()
    /**
     * The controller is looked up lazily, on the first navigate call, rather than when the
     * fragment is constructed.
     */
    private val navController by lazy { findNavController() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupEventChannel()
    }

    private fun setupEventChannel() = viewModel.also { eventNavViewModel ->
        val channel = eventNavViewModel.viewModelChannel
        // launchWhenStarted suspends the loop while the fragment is below STARTED, so actions wait
        // in the channel instead of navigating from a stopped fragment.
        lifecycleScope.launchWhenStarted {
            for (action in channel) {
                when (action) {
                    is EventNavViewModel.EventNavAction.Navigate -> {
                        navController.navigate(action.directions)
                    }
                }
            }
        }
    }
}
