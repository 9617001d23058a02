/*
 * Opens the code of conduct URL from the drawer state through the navigator's intents, and does
 * nothing when the navigator or its intents are null.
 */
package org.valnoria.gliv.ux.circle.drawer

import org.valnoria.gliv.ui.base.Navigator

class OpenCodeOfConductAction(
    private val navigator: Navigator?,
    private val state: CircleFeedDrawerState,
) {
    operator fun invoke() {
        navigator?.intents?.openUrl(state.codeOfConductUrl)
    }
}
