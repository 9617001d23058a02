/*
 * Returns a click callback that opens the sign-in screen with a new route on each click. A null
 * navigator makes it a no-op.
 */
package org.valnoria.gliv.ux.discover.home

import org.valnoria.gliv.ui.base.Navigator
import org.valnoria.gliv.ux.auth.signin.SignInRoute

@Suppress("ktlint:standard:function-naming")
internal fun SignInButtonClick(navigator: Navigator?): () -> kotlin.Unit =
    {
        navigator?.navigateSafely(SignInRoute())
    }
