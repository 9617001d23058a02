/*
 * Opens the content detail route for a clicked content item. Nothing happens when the item has no
 * reference or the navigator is null. Navigation goes through navigateSafely using the navigator's
 * own navHelper.
 */
package org.valnoria.gliv.ux.event.upcoming

import org.valnoria.gliv.model.data.Content
import org.valnoria.gliv.model.data.asReference
import org.valnoria.gliv.ui.base.Navigator
import org.valnoria.gliv.ux.discover.content.DiscoverContentRoute

class EventsPanelNavigateToContent(private val navigator: Navigator?): (Content) -> Unit {
    override fun invoke(content: Content) {
        content.asReference?.let { navigator?.navigateSafely(DiscoverContentRoute(navigator.navHelper, it)) }
    }
}
