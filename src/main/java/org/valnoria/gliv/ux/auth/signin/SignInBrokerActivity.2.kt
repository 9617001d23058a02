package org.valnoria.gliv.ux.auth.signin

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource

import org.valnoria.gliv.ui.compose.BusyIndicatorRow
import org.valnoria.liv.R

/**
 * Full-screen busy notice shown while sign-in work is in progress; it has no parameters and no
 * callbacks, so it only displays and never reacts to input.
 */
@Composable
fun SyncingScreen() {
    // Resolved once per composition and applied to both sides of the text, so a long title keeps
    // equal gaps from the screen edges.
    val margin = dimensionResource(R.dimen.default_margin)
    Surface(
        color = MaterialTheme.colorScheme.background
    ) {
        // Filling the whole surface is what lets the centre alignment place the row in the middle
        // of the screen.
        Box(
            modifier = Modifier
                .fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            BusyIndicatorRow(
                content = {
                    Text(
                        text = stringResource(R.string.signin_progress_notice_title),
                        style = MaterialTheme.typography.headlineSmall,
                        modifier = Modifier.padding(start = margin, end = margin)
                    )
                }
            )
        }
    }
}
