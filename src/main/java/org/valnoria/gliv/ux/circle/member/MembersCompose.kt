/*
 * Shows the circle member list as a Compose page and turns one-off ViewModel actions into
 * snackbars and navigation. The ViewModel is scoped to the circle nav graph. It receives this
 * screen's arguments when the view is created. Its action stream is read only while the lifecycle
 * owner is at least STARTED.
 */
package org.valnoria.gliv.ux.circle.member

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.navArgs
import androidx.navigation.fragment.navGraphViewModels
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import org.valnoria.gliv.R
import org.valnoria.mobile.ext.LifecycleGroup

@AndroidEntryPoint
class MembersCompose : Hilt_MembersCompose() {

    private val args: MembersComposeArgs by navArgs()

    /**
     * Scoping to circle_nav_graph lets every destination in that graph share one ViewModel
     * instance while the graph stays on the back stack.
     */
    private val viewModel: MembersViewModel by navGraphViewModels(R.id.circle_nav_graph) { defaultViewModelProviderFactory }

    @Composable
    override fun ComposePage() {
        MembersPage(viewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupViewModelObservers()
    }

    private fun setupViewModelObservers() {
        val lifecycleGroup = LifecycleGroup(this)
        with(viewModel) {
            // The arguments are handed over before collection starts, so the ViewModel has the
            // circle id before any action is handled.
            args = this@MembersCompose.args

            lifecycleGroup.lifecycleOwner.lifecycleScope.launch {
                // The loop is cancelled when the owner drops below STARTED and restarts when it
                // returns, so no snackbar or navigation runs while stopped.
                lifecycleGroup.lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    for (action in viewModelChannel) {
                        when (action) {
                            is MembersViewModel.MemberAction.AddAction -> showSnackbar(R.string.circle_member_added)
                            MembersViewModel.MemberAction.LeaveToast -> {
                                showSnackbar(R.string.circle_notice_leave)
                                // Passing false pops down to circlesCompose but keeps it, so the
                                // user lands on the circles screen.
                                navController.popBackStack(R.id.circlesCompose, false)
                            }
                        }
                    }
                }
            }
        }
    }

    override fun getScreenName(): String? = "Circle Members List"
}
