/*
 * Forwards the user onward the first time this fragment starts: a nonzero destination in the args
 * is navigated to directly with the passed bundle; otherwise a listener for view-model navigation
 * actions is launched, and then the view model receives the args.
 */
package org.valnoria.gliv.ux.note

import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.navArgs
import dagger.hilt.android.AndroidEntryPoint
import java.util.concurrent.atomic.AtomicBoolean

@AndroidEntryPoint
class NoteNavFragment : Hilt_NoteNavFragment() {
    private val args by navArgs<NoteNavFragmentArgs>()
    private val navController by lazy { findNavController() }
    /**
     * Flipped to false on the first onStart, so a later onStart neither navigates again nor
     * launches a second listener.
     */
    private val navigateOnce = AtomicBoolean(true)
    private val viewModel by viewModels<NoteNavViewModel>()

    override fun onStart() {
        super.onStart()
        if (navigateOnce.getAndSet(false)) {
            if (args.destination != 0) {
                navController.navigate(args.destination, args.bundle)
            } else {
                setupEventChannel()
                viewModel.setArgs(args)
            }
        }
    }

    private fun setupEventChannel() = viewModel.apply {
        lifecycleScope.launchWhenStarted {
            for (action in viewModelChannel) {
                when (action) {
                    is NoteNavViewModel.NoteNavAction.NavigateDirection -> navController.navigate(action.directions)
                }
            }
        }
    }
}
