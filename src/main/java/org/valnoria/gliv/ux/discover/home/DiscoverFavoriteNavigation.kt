/*
 * Turns a tapped Content into navigation to its content route. Nothing happens when the item has
 * no reference or when the navigator is null.
 */
package org.valnoria.gliv.ux.discover.home

import org.valnoria.gliv.model.data.Content
import org.valnoria.gliv.model.data.asReference
import org.valnoria.gliv.ui.base.Navigator
import org.valnoria.gliv.ux.discover.content.DiscoverContentRoute

public class DiscoverFavoriteNavigation(private val navigator: Navigator?) : (Content) -> Unit {
    override fun invoke(item: Content) {
        item.asReference?.let { contentReference ->
            navigator?.navigateSafely(DiscoverContentRoute(navigator.navHelper, contentReference))
        }
    }
}
