/*
 * Renders a 60dp thumbnail of the current photo file through Coil, followed by a close icon tinted
 * with the theme's secondary text color.
 */
package org.valnoria.gliv.ux.circle.feed

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil.compose.LocalImageLoader
import coil.compose.rememberImagePainter
import coil.request.ImageRequest
import java.io.File
import org.valnoria.gliv.R
import org.valnoria.gliv.ui.compose.theme.LocalAppColors

internal class PhotoPreview(private val photoFile: State<File>) {
    @Composable
    operator fun invoke() {
        // Reading photoFile.value during composition means a new File in the state triggers
        // recomposition and a fresh image request, loaded by the composition-local loader rather
        // than a fixed one.
        Image(
            painter = rememberImagePainter(
                request = ImageRequest.Builder(LocalContext.current).data(photoFile.value).build(),
                imageLoader = LocalImageLoader.current
            ),
            contentDescription = "",
            modifier = Modifier.size(60.dp)
        )

        Icon(
            painter = painterResource(id = R.drawable.ic_close_18),
            contentDescription = null,
            tint = LocalAppColors.current.glivTextColorSecondary,
        )
    }

}
