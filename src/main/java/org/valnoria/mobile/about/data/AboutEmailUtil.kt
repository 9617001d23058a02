/*
 * Collects a flow of optional intents in Compose, starts any non-null intent as an activity, then
 * calls resetState.
 */
package org.valnoria.mobile.about.data

import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import kotlinx.coroutines.flow.StateFlow

@Composable
fun StateFlow<Intent?>.HandleSendEmailUiState(
    resetState: () -> Unit,
) {
    val value by collectAsState()

    value?.let { intent ->
        LocalContext.current.startActivity(intent)
        // Without this reset, a recomposition while the value stays non-null would start the same
        // activity again.
        resetState()
    }
}
