/*
 * Acts as a (Content) -> Unit callback that opens the discover-content route for the given item,
 * built from the navigator's navHelper.
 */
package org.valnoria.gliv.ux.goal.upcoming

import org.valnoria.gliv.model.data.Content
import org.valnoria.gliv.model.data.asReference
import org.valnoria.gliv.ui.base.Navigator
import org.valnoria.gliv.ux.discover.content.DiscoverContentRoute

class DiscoverContentNavigation(
    private val navigator: Navigator?
) : (Content) -> Unit {
    override fun invoke(content: Content) {
        // Does nothing when the item yields no reference or the navigator is null.
        content.asReference?.let { reference ->
            navigator?.let { it.navigateSafely(DiscoverContentRoute(it.navHelper, reference)) }
        }
    }
}
