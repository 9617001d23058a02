/*
 * Opens the state's code of conduct URL through the navigator, and does nothing if the navigator
 * or its intents is null.
 */
package org.valnoria.gliv.ux.circle.list

import org.valnoria.gliv.ui.base.Navigator

class OpenCodeOfConductAction(
    private val navigator: Navigator?,
    private val state: CircleListState,
) : () -> Unit {
    override fun invoke() {
        navigator?.intents?.openUrl(state.codeOfConductUrl)
    }
}
