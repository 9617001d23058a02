/*
 * Wraps the hoisted search-visibility state as a no-argument callback that always hides search.
 */
package org.valnoria.gliv.ux.thought.home

import org.valnoria.mobile.ui.compose.Hoisted

@JvmInline
private value class AppBarActionsCloseSearch(
    private val showSearch: Hoisted<Boolean>,
) : () -> Unit {
    override fun invoke() {
        showSearch.onChange(false)
    }
}
