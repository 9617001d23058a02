/*
 * Opens the link screen for an existing link by building an EventLinkRoute from the current uuid,
 * the link's position and its title and URL.
 */
package org.valnoria.gliv.ux.event.edit

import androidx.compose.runtime.MutableState
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.model.db.user.event.EventLink
import org.valnoria.gliv.ui.base.Navigator
import org.valnoria.gliv.ux.event.link.EventLinkRoute

class EventLinkLambda(
    private val navigator: Navigator?,
    private val index: Int,
    private val link: EventLink,
    private val uuidState: MutableState<Uuid>,
) : () -> Unit {

    override fun invoke() {
        // uuidState is read at click time, so a uuid changed after construction is used, while
        // index and link stay as they were captured.
        navigator?.navigateSafely(
            EventLinkRoute(
                uuidState.value,
                index,
                link.title,
                link.url
            )
        )
    }
}
