/*
 * Sets search visibility to the given flag after clearing the hoisted query.
 */
package org.valnoria.gliv.ux.thought.home

import androidx.compose.runtime.MutableState
import org.valnoria.mobile.ui.compose.Hoisted

private class AppBarSearchToggle(
    private val search: Hoisted<String>,
    private val showSearchDelegate: MutableState<Boolean>,
) : (Boolean) -> Unit {
    override fun invoke(show: Boolean) {
        // The query is cleared whether search is being shown or hidden.
        search.onChange("")
        showSearchDelegate.value = show
    }
}
