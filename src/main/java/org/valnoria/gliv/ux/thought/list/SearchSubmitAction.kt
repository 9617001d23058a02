/*
 * Forwards each submitted query to state.onSearch, always with the flag false.
 */
package org.valnoria.gliv.ux.thought.list

class SearchSubmitAction(private val state: ThoughtListState) : (String) -> Unit {
    override fun invoke(query: String) {
        state.onSearch(query, false)
    }
}
