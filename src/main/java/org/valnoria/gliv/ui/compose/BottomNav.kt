package org.valnoria.gliv.ui.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.BottomNavigation
import androidx.compose.material.BottomNavigationItem
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.CollectionInfo
import androidx.compose.ui.semantics.CollectionItemInfo
import androidx.compose.ui.semantics.collectionInfo
import androidx.compose.ui.semantics.collectionItemInfo
import androidx.compose.ui.semantics.semantics

/**
 * The bottom bar of the main tabs on the given color; content holds one BottomNavItem per tab.
 */
@Composable
fun BottomNav(
    containerColor: Color,
    modifier: Modifier = Modifier,
    content: @Composable RowScope.() -> Unit,
) {
    BottomNavigation(
        modifier = modifier,
        backgroundColor = containerColor,
        content = content,
    )
}

/**
 * One tab of BottomNav. position and size tell accessibility services which tab of how many this
 * is; the icon and label take selectedColor or unselectedColor.
 */
@Composable
fun RowScope.BottomNavItem(
    position: Int,
    size: Int,
    selected: Boolean,
    onClick: () -> Unit,
    icon: @Composable () -> Unit,
    label: @Composable () -> Unit,
    selectedColor: Color,
    unselectedColor: Color,
) {
    BottomNavigationItem(
        selected = selected,
        onClick = onClick,
        icon = icon,
        label = label,
        modifier = Modifier.semantics {
            collectionInfo = CollectionInfo(rowCount = 1, columnCount = size)
            collectionItemInfo = CollectionItemInfo(rowIndex = 0, rowSpan = 1, columnIndex = position, columnSpan = 1)
        },
        selectedContentColor = selectedColor,
        unselectedContentColor = unselectedColor,
    )
}
