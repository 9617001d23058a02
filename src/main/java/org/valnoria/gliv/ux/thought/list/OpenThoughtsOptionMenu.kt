/*
 * A no-argument action that calls setThoughtsOptionMenuExpanded with true, marking the shared
 * expanded state as open.
 */
package org.valnoria.gliv.ux.thought.list

import androidx.compose.runtime.MutableState

class OpenThoughtsOptionMenu(private val expanded: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        setThoughtsOptionMenuExpanded(expanded = expanded, isExpanded = true)
    }
}
