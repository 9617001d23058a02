/*
 * Captures a title, checked flag, modifier and click callback, and passes them unchanged, in that
 * order, to CollectionSettingsContent each time it is invoked.
 */
package org.valnoria.gliv.ux.discover.filter

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class CollectionSettingsContentSlot(
    val title: String,
    val checked: Boolean,
    val modifier: Modifier,
    val onClick: () -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() = CollectionSettingsContent(title, checked, modifier, onClick)
}
