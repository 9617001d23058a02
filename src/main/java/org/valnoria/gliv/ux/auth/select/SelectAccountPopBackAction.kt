/*
 * Makes a callback that pops the back stack, or does nothing when navigator is null.
 */
package org.valnoria.gliv.ux.auth.select

import org.valnoria.gliv.ui.base.Navigator

private fun popBackStackAction(navigator: Navigator?): () -> Unit = { navigator?.popBackStack() }
