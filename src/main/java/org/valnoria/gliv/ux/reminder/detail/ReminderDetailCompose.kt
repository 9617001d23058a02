package org.valnoria.gliv.ux.reminder.detail

import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ReminderDetailCompose : Hilt_ReminderDetailCompose() {
    /**
     * Used as the screen name for this page.
     */
    override fun getScreenName() = "Reminder Detail"

    private val viewModel: ReminderDetailViewModel by viewModels()

    @Composable
    override fun ComposePage() {
        ReminderDetailPage(viewModel)
    }

    override fun onStart() {
        super.onStart()
        // Results from a screen pushed on top arrive through the current entry's saved state, so
        // they are read each time this screen starts again.
        navController.currentBackStackEntry?.savedStateHandle?.let {
            viewModel.onStart(it)
        }
    }
}
