/*
 * Passes the filter flag and the search and filter callbacks unchanged to AppBar and adds no logic
 * of its own.
 */
package org.valnoria.gliv.ux.discover.home

import androidx.compose.runtime.Composable

@Composable
@Suppress("ktlint:standard:function-naming")
private fun DiscoverAppBarSlot(
    isDefaultFilters: Boolean,
    onSearch: () -> Unit,
    onFilter: () -> Unit,
) {
    AppBar(
        isDefaultFilters = isDefaultFilters,
        onSearch = onSearch,
        onFilter = onFilter,
    )
}
