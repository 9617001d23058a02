/*
 * Shows or hides search on the view model, clearing the search text first in both cases.
 */
package org.valnoria.gliv.ux.thought.main

import org.valnoria.gliv.ux.circle.flex.calling.AddCallingViewModel

class CallingSearchVisibleAction(private val viewModel: AddCallingViewModel) {
    operator fun invoke(isVisible: Boolean) {
        viewModel.updateSearchText("")
        viewModel.setSearchVisible(isVisible)
    }
}
