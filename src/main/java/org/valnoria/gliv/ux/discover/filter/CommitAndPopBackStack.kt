/*
 * Commits the view model before popping the back stack; a null navigator skips only the pop.
 */
package org.valnoria.gliv.ux.discover.filter

import org.valnoria.gliv.ui.base.Navigator

suspend fun commitAndPopBackStack(viewModel: DiscoverFilterViewModel, navigator: Navigator?) {
    viewModel.commit()
    navigator?.popBackStack()
}
