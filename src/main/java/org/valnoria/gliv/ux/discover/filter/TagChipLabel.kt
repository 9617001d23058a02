/*
 * Shows a tag's name on one unwrapped line, cut off with an ellipsis when it is wider than the
 * space the chip allows.
 */
package org.valnoria.gliv.ux.discover.filter

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow
import org.valnoria.gliv.model.data.TagItem

class TagChipLabel(
    private val tag: TagItem,
) {
    @Composable
    operator fun invoke() = Text(
        text = tag.name,
        overflow = TextOverflow.Ellipsis,
        softWrap = false,
        maxLines = 1,
    )
}
