/*
 * Focus-property lambda that sends next, previous, up and down focus moves to one requester, so
 * moving focus in any of those four directions lands on that target.
 */
package org.valnoria.mobile.ui.compose.material3.dialog

import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.focus.FocusRequester

class FocusRequesterProperties(private val requester: FocusRequester) : (FocusProperties) -> Unit {
    override fun invoke(properties: FocusProperties) {
        val requester = requester
        properties.apply {
            // Left, right, enter and exit keep their defaults, so only these four moves are
            // redirected.
            next = requester
            down = requester
            previous = requester
            up = requester
        }
    }
}
