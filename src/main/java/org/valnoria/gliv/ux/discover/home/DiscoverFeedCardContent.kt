/*
 * Renders one Discover feed item as a padded column. The column holds an optional image, sized by
 * an aspect ratio taken from the item's renditions string through two extension helpers and loaded
 * asynchronously from imageData with Coil. The item's title is drawn as HTML below the image in
 * every case.
 */
package org.valnoria.gliv.ux.discover.home

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import de.charlex.compose.HtmlText
import org.valnoria.gliv.model.data.Content
import org.valnoria.gliv.model.data.cardType
import org.valnoria.gliv.util.ext.getLargestRenditionDimensions
import org.valnoria.gliv.util.ext.toRatio

@Composable
internal fun ColumnScope.DiscoverFeedCardContent(item: Content) {
    Column(
        modifier = Modifier
            .padding(4.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The image is only shown when the renditions give a usable aspect ratio
        val ratio = item.renditions?.takeIf { it.isNotBlank() }?.getLargestRenditionDimensions()?.toRatio()
        // The ratio is null when renditions is null or blank, or when either helper returns null.
        // In that case only the title appears.
        if (ratio != null) {
            // aspectRatio takes width over height, so with the width filled, a ratio of 1.5 on a
            // 300dp-wide card gives a 200dp-tall image. Crop fills that box, and clip rounds it to
            // the card shape.
            Image(
                painter = rememberAsyncImagePainter(item.imageData),
                contentDescription = stringResource(item.cardType.nameId),
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(ratio.toFloat())
                    .clip(CardDefaults.shape),
                contentScale = ContentScale.Crop,
            )
        }
        HtmlText(
            modifier = Modifier.padding(5.dp),
            text = item.title,
            color = MaterialTheme.colorScheme.onBackground,
            style = MaterialTheme.typography.bodyMedium,
        )
    }
}
