/*
 * Forwards each new search query to the list state, always passing true.
 */
package org.valnoria.gliv.ux.thought.list

class SearchChangedAction(private val state: ThoughtListState) : (String) -> Unit {
    override fun invoke(query: String) {
        state.onSearch(query, true)
    }
}
