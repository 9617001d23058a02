/*
 * Captures a header label, an expanded flag and two callbacks, then renders DrawerSectionHeader
 * with them.
 */
package org.valnoria.gliv.ux.circle.drawer

import androidx.compose.runtime.Composable

private class DrawerSectionHeaderContent(
    private val label: String,
    private val expanded: Boolean,
    private val onSelect: (Int) -> Unit,
    private val onClick: () -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        DrawerSectionHeader(
            label = label,
            expanded = expanded,
            onSelect = onSelect,
            onClick = onClick
        )
    }
}
