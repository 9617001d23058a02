package org.valnoria.gliv.ux.note.detail

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import org.valnoria.gliv.model.db.user.note.NoteItem
import org.valnoria.gliv.ui.base.LocalNavigator
import org.valnoria.gliv.ui.base.Navigator
import org.valnoria.gliv.ux.media.image.grid.MediaImageGridRoute

private fun NoteImageItemsLayout(
    photosList: List<NoteItem>,
    modifier: Modifier,
    onClick: (NoteItem) -> Unit,
    navigator: Navigator?,
    canDelete: Boolean
): @Composable BoxWithConstraintsScope.() -> Unit = {
    val width = maxWidth
    val height = 340.dp
    val imageWidth: Dp
    val divisor: Float
    // At most four images per row; fewer images share the full width
    if (photosList.size < 4) {
        // With fewer than four images each takes an equal share of the width minus its 4dp start
        // padding; an empty list divides by zero, so callers must pass at least one item.
        imageWidth = width / photosList.size - 4.dp
        divisor = photosList.size.toFloat()
    } else {
        // Four or more images fix the column count at four, e.g. 360dp wide gives 86dp per image.
        divisor = 4f
        imageWidth = width / divisor - 4.dp
    }
    val imageHeight = height / divisor
    val firstRow = photosList.take(4)

    Column {
        Row {
            firstRow.forEach { item ->
                NoteImage(item, Modifier.padding(start = 4.dp, top = 4.dp).size(imageWidth, imageHeight)) { onClick(item) }
            }
        }
        // The second row appears only with more than four images.
        if (photosList.size > 4) {
            // The second row holds items five to eight; anything past eight is only reachable
            // through the grid.
            val secondRow = photosList.subList(4, photosList.size).take(4)
            Row(modifier = modifier.padding(top = 4.dp)) {
                secondRow.forEachIndexed { index, item ->
                    // The last image of the second row shows how many more images exist and opens the grid
                    val isLast = index == 3
                    // Count beyond the eight shown, e.g. 11 photos gives 3; zero or negative when
                    // eight or fewer exist.
                    val remaining = photosList.size - 8
                    NoteImage(
                        item,
                        Modifier.padding(start = 4.dp, top = 4.dp).size(imageWidth, imageHeight),
                        remaining,
                        isLast,
                        { navigator?.navigateSafely(MediaImageGridRoute(navigator.navHelper, photosList, canDelete)) },
                        { onClick(item) }
                    )
                }
            }
        }
    }
}

/**
 * A note's images in up to two rows of four; past eight, the last one opens the image grid (where they can be
 * deleted when [showDelete]). Nothing is drawn for no images.
 */
@Composable
fun NoteImageItems(
    items: List<NoteItem>,
    isFullWidth: Boolean,
    modifier: Modifier = Modifier,
    showDelete: Boolean = true,
    onClick: (NoteItem) -> Unit,
) {
    if (items.isEmpty()) return
    val navigator = LocalNavigator.current
    val layout = NoteImageItemsLayout(items, modifier, onClick, navigator, showDelete)
    BoxWithConstraints(modifier = if (isFullWidth) modifier.fillMaxWidth() else modifier) {
        layout()
    }
}
