package org.valnoria.gliv.ux.thought.home

import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import org.valnoria.gliv.ui.util.OnLeave

@AndroidEntryPoint
class ThoughtsCompose : Hilt_ThoughtsCompose(), OnLeave {

    override val showNavBar = true
    override val screenName = "Thoughts List"
    private val viewModel: ThoughtsViewModel by viewModels()

    @Composable
    override fun ComposePage() {
        ThoughtsPage(viewModel)
    }

    /**
     * Returns the view model's job so callers can wait for leave work to finish.
     */
    override fun onLeave(): Job = viewModel.onLeave()

    companion object {
        private const val HAS_DIRECTED = "has-redirected"
    }
}
