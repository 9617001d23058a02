/*
 * Shows a post's image at full width, loaded asynchronously from its renditions. Its height is
 * fixed by the aspect ratio of the largest rendition, so space is laid out before the image
 * arrives.
 */
package org.valnoria.gliv.ux.circle.post

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import coil.compose.AsyncImage
import org.valnoria.gliv.model.data.PostPlus
import org.valnoria.gliv.model.data.ext.largestRenditionDimensions
import org.valnoria.gliv.model.data.ext.toRatio
import org.valnoria.liv.R
import org.valnoria.mobile.image.ImageRenditions

class PostImageContent(
    val item: PostPlus,
) {
    @Composable
    operator fun ColumnScope.invoke() {
        // renditions must be non-null before this runs, because the !! throws otherwise. Only use
        // this for posts that carry renditions.
        val ratio = item.post.renditions!!.largestRenditionDimensions.toRatio()
        // With the height already set by aspectRatio, FillWidth scales the image to the column
        // width.
        AsyncImage(
            model = ImageRenditions(item.post.renditions),
            contentDescription = stringResource(R.string.image_acc),
            modifier = Modifier
                .fillMaxWidth(1f)
                .aspectRatio(ratio),
            contentScale = ContentScale.FillWidth
        )
    }
}
