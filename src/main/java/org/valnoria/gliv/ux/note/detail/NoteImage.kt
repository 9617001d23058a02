/*
 * Draws one note image inside a 4dp rounded clip. The image loads asynchronously from the item's
 * local or remote source. An optional dimmed overlay on top counts the images not shown.
 */
package org.valnoria.gliv.ux.note.detail

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import kotlinx.coroutines.Dispatchers
import org.valnoria.gliv.model.db.user.note.NoteItem
import org.valnoria.gliv.ui.util.PhotoUtil
import org.valnoria.liv.R

/**
 * One image of a note, cropped to the given size. With [showMore] and a positive [moreCount] it is covered by a
 * "+N" mark that opens the rest ([onMoreClick]); otherwise a click opens the image.
 */
@Composable
fun NoteImage(
    item: NoteItem,
    modifier: Modifier = Modifier,
    moreCount: Int = 0,
    showMore: Boolean = false,
    onMoreClick: () -> Unit = {},
    onClick: () -> Unit,
) {
    // The application context is what the remembered PhotoUtil holds for as long as this
    // composable stays in the composition.
    val context = LocalContext.current.applicationContext
    // remember has no keys, so the PhotoUtil is built once per entry into the composition and is
    // not rebuilt on recomposition.
    val photoUtil = remember { PhotoUtil(context, Dispatchers.IO) }

    // The clip applies to both children, so the image and the overlay share the same rounded
    // corners.
    Box(modifier = modifier.clip(RoundedCornerShape(4.dp))) {
        AsyncImage(
            model = photoUtil.localOrRemote(item),
            contentDescription = stringResource(R.string.entry_item_image),
            contentScale = ContentScale.Crop,
            modifier = Modifier
                .matchParentSize()
                .clickable(onClick = onClick),
        )
        // Both conditions must hold. For example, showMore true with moreCount 0 draws the plain
        // image only.
        if (showMore && moreCount > 0) {
            // The overlay comes after the image, so it sits on top and its clickable receives the
            // touches; while it shows, taps go to onMoreClick rather than onClick.
            Box(
                contentAlignment = Alignment.Center,
                modifier = Modifier
                    .matchParentSize()
                    .background(Color.Black.copy(alpha = 0.5f))
                    .clickable(onClick = onMoreClick),
            ) {
                // For example, moreCount 3 shows "+3".
                Text(text = "+$moreCount", color = Color.White, style = MaterialTheme.typography.titleLarge)
            }
        }
    }
}
