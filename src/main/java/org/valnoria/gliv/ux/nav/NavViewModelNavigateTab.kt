/*
 * Function object passing a tab and reselect flag to NavViewModel.navigateTab.
 */
package org.valnoria.gliv.ux.nav

class NavViewModelNavigateTab(
    private val viewModel: NavViewModel,
) : (NavItem, Boolean) -> Unit {

    override fun invoke(tab: NavItem, reselect: Boolean) {
        viewModel.navigateTab(tab, reselect)
    }
}
