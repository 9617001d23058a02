/*
 * Shows one image filling the screen under a dark Material theme, inside the shared about-section
 * scaffold with an empty title and a caller-supplied back action.
 */
package org.valnoria.mobile.about.ux.feedback

import android.net.Uri
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import coil.compose.AsyncImage
import org.valnoria.mobile.about.ui.compose.AboutScaffold

@Composable
internal fun FeedbackImageFullScreen(
    uri: Uri?,
    onBack: () -> Unit,
    modifier: Modifier = Modifier,
) {
    MaterialTheme(colorScheme = darkColorScheme()) {
        AboutScaffold(
            title = "",
            onBack = onBack,
        ) {
            // Coil loads the image from the Uri asynchronously; the null content description
            // leaves it without an accessibility label.
            AsyncImage(
                modifier = Modifier.fillMaxSize(),
                model = uri,
                contentDescription = null,
            )
        }
    }
}
