/*
 * Sets the next, previous, up and down focus targets all to the given requester, so moving focus
 * in any of those directions returns to it.
 */
package org.valnoria.mobile.ui.compose.material3.dialog

import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.focus.FocusRequester

class FocusRequesterProperties2(private val requester: FocusRequester) : (FocusProperties) -> Unit {
    override fun invoke(properties: FocusProperties) {
        val requester = requester
        properties.apply {
            // Left and right are left unset and keep their default traversal.
            next = requester
            down = requester
            previous = requester
            up = requester
        }
    }
}
