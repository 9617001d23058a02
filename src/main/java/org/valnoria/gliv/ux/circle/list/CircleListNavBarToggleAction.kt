/*
 * Builds a callback that flips the nav bar's visibility state; a null state or a null
 * showNavBarState makes it do nothing.
 */
package org.valnoria.gliv.ux.circle.list

import org.valnoria.gliv.ux.nav.NavState

@Suppress("FunctionName")
fun CircleListNavBarToggleAction(state: NavState?): () -> Unit =
    {
        state?.apply {
            showNavBarState?.apply {
                value = value.not()
            }
        }
    }
