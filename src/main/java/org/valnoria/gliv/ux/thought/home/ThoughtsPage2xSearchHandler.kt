/*
 * Sends each search query string unchanged to the view model's onSearch.
 */
package org.valnoria.gliv.ux.thought.home

@JvmInline
private value class ThoughtsPage2xSearchHandler(
    private val viewModel: ThoughtsViewModel,
) : (String) -> Unit {
    override fun invoke(query: String) {
        viewModel.onSearch(query)
    }
}
