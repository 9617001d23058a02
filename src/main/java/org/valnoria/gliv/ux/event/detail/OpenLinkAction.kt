/*
 * Opens a link's url through the navigator's intents when run as a no-argument callback.
 */
package org.valnoria.gliv.ux.event.detail

import org.valnoria.gliv.model.db.user.event.EventLink
import org.valnoria.gliv.ui.base.Navigator

// Type: Lambda
// Signature: Lkotlin/jvm/functions/Function0<Lkotlin/Unit;>;
internal class OpenLinkAction(
    private val navigator: Navigator?,
    private val link: EventLink,
) : (() -> Unit) {
    override fun invoke() {
        // Does nothing when the navigator or its intents is null.
        navigator?.intents?.openUrl(link.url)
    }
}
