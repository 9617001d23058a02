package org.valnoria.gliv.ux.nav

import org.valnoria.mobile.ui.compose.navigation.SimpleNavComposeRoute

/**
 * Redirect to the correct starting point.
 */
object StartRoute : SimpleNavComposeRoute()
