package org.valnoria.gliv.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImage

/**
 * Loads an image from its address with the app's Coil loader; fallback stands in while it loads,
 * when it fails and when there is no address.
 */
@Composable
fun LivAsyncImage(
    uri: String?,
    fallback: Painter,
    modifier: Modifier = Modifier,
    contentDescription: String? = null,
    contentScale: ContentScale = ContentScale.Fit,
) {
    AsyncImage(
        model = uri,
        contentDescription = contentDescription,
        modifier = modifier,
        placeholder = fallback,
        error = fallback,
        fallback = fallback,
        contentScale = contentScale,
    )
}

/**
 * A painter that draws nothing, so whatever lies behind the image shows through.
 */
@Composable
fun emptyFallbackImage(): Painter = ColorPainter(Color.Transparent)
