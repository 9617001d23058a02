/*
 * An object usable as a composable lambda that renders DefaultActions with the search and filter
 * handlers given at construction.
 */
package org.valnoria.gliv.ux.thought.list

import androidx.compose.runtime.Composable

class DefaultActionsContent(private val onSearch: () -> Unit, private val onFilter: () -> Unit) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        DefaultActions(
            onSearch = onSearch,
            onFilter = onFilter,
        )
    }
}
