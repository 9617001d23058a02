/*
 * Passes the profile's phone number to the navigator's intents.sendTextMessage when invoked; a
 * null or blank number, or a null navigator, does nothing.
 */
package org.valnoria.gliv.ux.circle.member.detail

import org.valnoria.gliv.model.data.ProfilePrivate
import org.valnoria.gliv.ui.base.Navigator

class SendTextAction(
    private val profile: ProfilePrivate,
    private val navigator: Navigator?,
) : () -> Unit {
    override fun invoke() {
        profile.phone?.takeIf { it.isNotBlank() }
            ?.let { phone -> navigator?.intents?.sendTextMessage(phone) }
    }
}
