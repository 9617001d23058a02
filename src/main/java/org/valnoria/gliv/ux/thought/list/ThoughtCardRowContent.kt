/*
 * An object usable as a composable lambda that renders ThoughtCardRow from values captured at
 * construction, passing each one through by name.
 */
package org.valnoria.gliv.ux.thought.list

import androidx.compose.runtime.Composable
import org.valnoria.gliv.model.data.NotePlus
import org.valnoria.gliv.ui.util.PhotoUtil
import org.valnoria.gliv.ux.thought.main.ThoughtItem

class ThoughtCardRowContent(
    private val item: ThoughtItem,
    private val plus: NotePlus,
    private val photoUtil: PhotoUtil,
    private val isSelected: Boolean,
    private val isSelectionMode: Boolean,
    private val onClick: (ThoughtItem) -> Unit,
    private val content: @Composable () -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Unlike ThoughtCardContent, it carries a NotePlus and only a click handler. It has no
        // modifier, no long-click handler and no showPhotos flag.
        ThoughtCardRow(
            item = item,
            plus = plus,
            photoUtil = photoUtil,
            isSelected = isSelected,
            isSelectionMode = isSelectionMode,
            onClick = onClick,
            content = content
        )
    }
}
