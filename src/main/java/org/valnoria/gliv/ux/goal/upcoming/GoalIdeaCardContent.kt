/*
 * Draws the body of one idea card: a full-width cropped image loaded asynchronously from the
 * item's image data, then the title with markup removed. It is an extension on ColumnScope, so it
 * can only be called inside a Column, and it nests its own Column there.
 */
package org.valnoria.gliv.ux.goal.upcoming

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import org.valnoria.gliv.model.data.Content

@Composable
fun ColumnScope.GoalIdeaCardContent(
    item: Content,
    title: String
) {
    // The title always takes exactly two lines because minLines and maxLines are both 2, so cards
    // in a row share one height. Longer titles end in an ellipsis. For example, "<b>Run</b> 5k"
    // shows as "Run 5k".
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        // The height is fixed at 145 dp and Crop scaling is used, so images of any aspect ratio
        // fill the width and are trimmed rather than letterboxed.
        Image(
            painter = rememberAsyncImagePainter(
                model = item.imageData
            ),
            contentDescription = "",
            modifier = Modifier
                .fillMaxWidth()
                .height(145.dp),
            contentScale = ContentScale.Crop
        )
        // Strip HTML tags from the title
        Text(
            text = title.replace(Regex("<[^>]*>"), ""),
            modifier = Modifier.padding(horizontal = 8.dp, vertical = 8.dp),
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            minLines = 2
        )
    }
}
