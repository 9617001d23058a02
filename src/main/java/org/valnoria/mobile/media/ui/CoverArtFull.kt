/*
 * Renders full-size cover art for the player's current item. CoverArtFull collects the item from
 * PlayerState and asks for a 1000×1000 rendition. FullImage shows a vector placeholder until Coil
 * returns a drawable, then swaps its painter state to that drawable.
 */
package org.valnoria.mobile.media.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Audiotrack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.VectorPainter
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil.Coil
import coil.request.ImageRequest
import com.google.accompanist.drawablepainter.DrawablePainter
import org.valnoria.liv.R
import org.valnoria.mobile.image.ImageRendition

@Composable
public fun CoverArtFull(
    state: PlayerState,
    widthFraction: Float,
    modifier: Modifier = Modifier,
) {
    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED, and a
    // null item passes a null rendition down.
    val item by state.currentItemFlow.collectAsStateWithLifecycle()
    Box(modifier) {
        // widthIn caps the incoming max width before fillMaxWidth takes its fraction, so a 400dp
        // parent, widthFraction 0.8 and a cap of M give a side of 0.8 × min(400dp, M); aspectRatio
        // makes the image square, and clip comes before background so the gray fill also gets the
        // rounded corners.
        FullImage(
            rendition = item?.imageRenditions?.getImageRendition(1000, 1000),
            placeholder = rememberVectorPainter(Icons.Outlined.Audiotrack),
            contentDescription = stringResource(R.string.audio_player_track_acc),
            modifier = Modifier
                .widthIn(max = PlayerSheetDefaults.maxArtworkSize)
                .fillMaxWidth(widthFraction)
                .aspectRatio(1f)
                .align(Alignment.Center)
                .clip(RoundedCornerShape(8.dp))
                .background(Color.LightGray, RectangleShape),
        )
    }
}

@Composable
public fun FullImage(
    rendition: ImageRendition?,
    placeholder: VectorPainter,
    contentDescription: String,
    modifier: Modifier = Modifier,
) {
    val context = LocalContext.current

    // The state is seeded once with the placeholder and is not keyed on rendition, so it keeps its
    // last painter when rendition changes.
    var image: Painter by remember {
        mutableStateOf(placeholder)
    }
    Image(
        painter = image,
        contentDescription = contentDescription,
        modifier = modifier,
        contentScale = ContentScale.Crop,
    )

    // The effect restarts each time rendition changes, cancelling any load still in flight, and
    // when the result has no drawable the state is left as it was.
    LaunchedEffect(rendition) {
        val loader = Coil.imageLoader(context)
        val request = ImageRequest.Builder(context)
            .data(rendition)
            .build()
        val drawable = loader.execute(request).drawable
        if (drawable != null) {
            image = DrawablePainter(drawable)
        }
    }
}
