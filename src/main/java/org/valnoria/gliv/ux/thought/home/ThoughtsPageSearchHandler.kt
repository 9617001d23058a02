/*
 * Passes each search query straight to the view model's onSearch handler.
 */
package org.valnoria.gliv.ux.thought.home

@JvmInline
private value class ThoughtsPageSearchHandler(
    private val viewModel: ThoughtsViewModel,
) : (String) -> Unit {
    override fun invoke(query: String) {
        viewModel.onSearch(query)
    }
}
