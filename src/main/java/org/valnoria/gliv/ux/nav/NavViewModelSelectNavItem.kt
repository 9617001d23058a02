/*
 * Function object writing the chosen nav item into the selected-item flow.
 */
package org.valnoria.gliv.ux.nav

class NavViewModelSelectNavItem(
    private val viewModel: NavViewModel,
) : (NavItem) -> Unit {

    override fun invoke(it: NavItem) {
        viewModel._selectedNavBarFlow.value = it
    }
}
