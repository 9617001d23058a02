/*
 * Reruns the view model's redirect check on every new value from either flow, suspending for as
 * long as the flows stay active.
 */
package org.valnoria.gliv.ux.circle

import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine

private class CirclesViewModelInitBlock(
    private val model: CirclesViewModel,
) {
    suspend operator fun invoke() {
        // combine runs the first check only after both flows have emitted at least once.
        combine(
            model.acceptedCodeFlow,
            model.userSetupStateFlow,
        ) { _, _ -> model.checkForRedirect() }.collect()
    }
}
