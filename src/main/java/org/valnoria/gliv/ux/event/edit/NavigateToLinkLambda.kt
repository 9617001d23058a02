/*
 * Opens the link screen for a new link, with a route carrying the current uuid, the current list
 * size as its index and a null title and URL.
 */
package org.valnoria.gliv.ux.event.edit

import androidx.compose.runtime.MutableState
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.model.db.user.event.EventLink
import org.valnoria.gliv.ui.base.Navigator
import org.valnoria.gliv.ux.event.link.EventLinkRoute

class NavigateToLinkLambda(
    private val uuidState: MutableState<Uuid>,
    private val linksState: MutableState<MutableList<EventLink>>,
    private val navigator: Navigator?,
) : () -> Unit {

    override fun invoke() {
        // Using the size as the index points past the last link: with three links the route gets
        // index 3, one after the last index 2.
        navigator?.navigateSafely(EventLinkRoute(uuidState.value, linksState.value.size, null, null))
    }
}
