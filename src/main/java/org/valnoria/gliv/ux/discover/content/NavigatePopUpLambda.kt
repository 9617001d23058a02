/*
 * Navigation options callback that pops the back stack up to and including the
 * DiscoverContentRoute entry.
 */
package org.valnoria.gliv.ux.discover.content

import androidx.navigation.NavOptionsBuilder

private class NavigatePopUpLambda() : (NavOptionsBuilder) -> Unit {
    override fun invoke(options: NavOptionsBuilder) {
                    options.popUpTo<DiscoverContentRoute> {
                        inclusive = true
                    }
                }
}
