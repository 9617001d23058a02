package org.valnoria.gliv.ux.goal.home

import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import org.valnoria.gliv.ui.util.OnLeave

@AndroidEntryPoint
class GoalHomeCompose : Hilt_GoalHomeCompose(), OnLeave {

    private val viewModel by viewModels<GoalHomeViewModel>()
    /**
     * The navigation bar stays visible on this screen.
     */
    override val showNavBar = true
    override val screenName = "Goals Dashboard"

    @Composable
    override fun ComposePage() {
        GoalsPage(viewModel)
    }

    /**
     * The job is returned so that leaving the screen can wait on the view model's leave work.
     */
    override fun onLeave(): Job = viewModel.onLeave()
}
