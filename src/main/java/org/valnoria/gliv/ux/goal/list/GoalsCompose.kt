package org.valnoria.gliv.ux.goal.list

import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class GoalsCompose : Hilt_GoalsCompose() {

    /**
     * Fixed label identifying this screen, kept separate from any translated title.
     */
    override val screenName = "Goals List"
    override val showNavBar = true

    /**
     * Scoped to this fragment, so the view model survives recreation but not leaving the screen.
     */
    private val viewModel: GoalsViewModel by viewModels()

    @Composable
    override fun ComposePage() {
        GoalListPage(viewModel = viewModel)
    }
}
