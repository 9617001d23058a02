/*
 * Renders a card body inside a column: the item's card-type background image fills a top-start
 * Box, and an overlay composable is drawn over it. The same background resource id both supplies
 * the image and decides which overlay, if any, is drawn.
 */
package org.valnoria.gliv.ux.discover.home

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import org.valnoria.gliv.model.data.Content
import org.valnoria.gliv.model.data.cardType
import org.valnoria.liv.R

public class BackgroundImageCardContent(private val item: Content) {
    @Composable
    public operator fun ColumnScope.invoke() {
        Box(
            contentAlignment = Alignment.TopStart
        ) {
            // Decorative, so no content description; it is drawn first so that the overlay lies on
            // top of it.
            Image(
                painter = painterResource(id = item.cardType.background),
                contentDescription = null,
            )

            // The same 5 dp inset is used by whichever overlay is chosen.
            val modifier = Modifier.padding(5.dp)

            // The personal-development background gets its own overlay, id 0 adds no overlay, and
            // every other id uses InjectedCard.
            when (item.cardType.background) {
                R.drawable.personal_development_large -> {
                    PersonalDevelopmentCard(item, modifier)
                }
                0 -> {}
                else -> {
                    InjectedCard(item, modifier)
                }
            }
        }
    }
}
