package org.valnoria.gliv.ui.compose

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

import org.valnoria.gliv.ui.widget.EmptyState

// Default empty-state content: renders nothing
@Composable
fun ColumnScope.UiKitEmptyStateContent(state: EmptyState) {
}
