/*
 * Navigates to the member list and passes the view model's circle id as a string argument; nothing
 * happens when the navigator is null.
 */
package org.valnoria.gliv.ux.circle.feed

import org.valnoria.gliv.ui.base.Navigator

internal class ShowMemberListAction(
    private val navigator: Navigator?,
    private val viewModel: CircleFeedViewModel,
) : () -> Unit {

    override fun invoke() {
        navigator?.navigateSafely(
            directions = CircleFeedComposeDirections.showMemberList(circleId = viewModel.circleId.toString())
        )
    }
}
