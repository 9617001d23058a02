/*
 * An object usable as a composable lambda that renders DefaultAppBar from the thirteen values
 * captured at construction. Each value is passed through by name and unchanged, with no renaming
 * or logic of its own.
 */
package org.valnoria.gliv.ux.thought.list

import androidx.compose.runtime.Composable

class DefaultAppBarContent(
    private val title: String,
    private val onQueryChange: (String) -> Unit,
    private val showNavigation: Boolean,
    private val showSearch: Boolean,
    private val subtitle: String,
    private val titleRes: Int,
    private val showMenu: Boolean,
    private val menuRes: Int,
    private val onNavigate: () -> Unit,
    private val onSearchClick: () -> Unit,
    private val onMenu: () -> Unit,
    private val onSelect: () -> Unit,
    private val onSettings: () -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Both the title string and the titleRes id are forwarded. Nothing here picks between
        // them. The fields are never reassigned, so every recomposition shows the same values
        // until a new instance is built.
        DefaultAppBar(
            title = title,
            onQueryChange = onQueryChange,
            showNavigation = showNavigation,
            showSearch = showSearch,
            subtitle = subtitle,
            titleRes = titleRes,
            showMenu = showMenu,
            menuRes = menuRes,
            onNavigate = onNavigate,
            onSearchClick = onSearchClick,
            onMenu = onMenu,
            onSelect = onSelect,
            onSettings = onSettings
        )
    }
}
