package org.valnoria.gliv.ux.thought.list

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import org.valnoria.gliv.model.data.NotePlus
import org.valnoria.gliv.ui.util.PhotoUtil
import org.valnoria.gliv.ux.thought.main.ThoughtItem

/**
 * Column content that draws one thought card as a single row. The given ColumnScope is not used;
 * the row lays out on its own.
 */
class ThoughtCardContent(
    private val background: Color,
    private val item: ThoughtItem,
    private val thought: NotePlus,
    private val photoUtil: PhotoUtil,
    private val selectMode: Boolean,
    private val isThoughtSelected: Boolean,
    private val onSelect: (ThoughtItem) -> Unit,
    private val actions: @Composable ThoughtItem.() -> Unit,
) : @Composable ColumnScope.() -> Unit {

    @Composable
    override fun invoke(scope: ColumnScope) {
        // The rectangle background fills the whole row, including the 14dp top and bottom padding.
        Row(
            modifier = Modifier
                .background(background, RectangleShape)
                .padding(vertical = 14.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Selection state and actions are passed through unchanged; this class only supplies
            // the row's background, padding and alignment.
            ThoughtCardRow(
                item,
                thought,
                photoUtil,
                selectMode,
                isThoughtSelected,
                onSelect,
                actions,
            )
        }
    }
}
