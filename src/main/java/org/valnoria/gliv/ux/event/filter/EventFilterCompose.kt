package org.valnoria.gliv.ux.event.filter

import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hilt generates the Hilt_EventFilterCompose base, so the view model and other injected members
 * are ready before ComposePage runs.
 */
@AndroidEntryPoint
class EventFilterCompose : Hilt_EventFilterCompose() {

    override val screenName: String = "Activity Filter"

    private val viewModel: EventFilterViewModel by viewModels()

    @Composable
    override fun ComposePage() {
        EventFilterPage(viewModel)
    }
}
