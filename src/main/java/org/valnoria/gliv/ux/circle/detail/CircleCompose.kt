package org.valnoria.gliv.ux.circle.detail

import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CircleCompose : Hilt_CircleCompose() {

    override val screenName: String
        get() = "Member Profile in Circle"

    private val viewModel: CircleViewModel by viewModels()

    @Composable
    override fun ComposePage() {
        CirclePage(viewModel)
    }

    /**
     * The view model is told on every stop, including when the app is backgrounded, not only when
     * the screen closes.
     */
    override fun onStop() {
        super.onStop()
        viewModel.onStop()
    }
}
