/*
 * An object usable as a composable lambda that renders ThoughtCard. It passes the item, selection
 * flags, click handlers, photo helper, modifier and nested content captured at construction.
 */
package org.valnoria.gliv.ux.thought.list

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import org.valnoria.gliv.ui.util.PhotoUtil
import org.valnoria.gliv.ux.thought.main.ThoughtItem

class ThoughtCardContent(
    private val item: ThoughtItem,
    private val isSelected: Boolean,
    private val onClick: (ThoughtItem) -> Unit,
    private val photoUtil: PhotoUtil,
    private val modifier: Modifier,
    private val isSelectionMode: Boolean,
    private val showPhotos: Boolean,
    private val onLongClick: (ThoughtItem) -> Unit,
    private val content: @Composable () -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // onClick and onLongClick take the item as an argument rather than being bound to it, so
        // the item is supplied when they are called. content is a nested composable handed on
        // unchanged.
        ThoughtCard(
            item = item,
            isSelected = isSelected,
            onClick = onClick,
            photoUtil = photoUtil,
            modifier = modifier,
            isSelectionMode = isSelectionMode,
            showPhotos = showPhotos,
            onLongClick = onLongClick,
            content = content
        )
    }
}
