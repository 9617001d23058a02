/*
 * Shows a remote image rendition cropped to a circle of a given size, using a bundled
 * missing-profile drawable while the image loads or if it fails.
 */
package org.valnoria.gliv.ui.compose

import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.compose.rememberAsyncImagePainter
import org.valnoria.liv.R
import org.valnoria.mobile.image.ImageRenditions

@Composable
fun CircleImage(
    rendition: String,
    contentDescription: String,
    modifier: Modifier = Modifier,
    size: Dp = 40.dp,
) {
    // One painter serves as both placeholder and error image, so the loading and failed states
    // look the same.
    val painter = rememberAsyncImagePainter(R.drawable.profile_missing)
    AsyncImage(
        model = ImageRenditions(rendition),
        contentDescription = contentDescription,
        modifier = modifier
            .size(size)
            .clip(CircleShape),
        placeholder = painter,
        error = painter,
    )
}
