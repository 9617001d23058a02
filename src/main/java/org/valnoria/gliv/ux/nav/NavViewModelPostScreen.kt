/*
 * Function object reporting a screen name through the view model's analytics.
 */
package org.valnoria.gliv.ux.nav

class NavViewModelPostScreen(
    private val viewModel: NavViewModel,
) : (String) -> Unit {

    override fun invoke(screen: String) {
        viewModel.analytics.postScreen(screen)
    }
}
