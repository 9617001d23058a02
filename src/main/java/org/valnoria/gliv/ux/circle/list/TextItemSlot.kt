/*
 * Captures a circle item and a modifier, and renders TextItem with both when invoked as a
 * composable.
 */
package org.valnoria.gliv.ux.circle.list

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import org.valnoria.gliv.model.data.CircleItem

class TextItemSlot(
    private val item: CircleItem,
    private val modifier: Modifier,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        TextItem(item, modifier)
    }
}
