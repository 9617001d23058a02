/*
 * A serializable navigation route object with no arguments that identifies the About destination.
 */
package org.valnoria.gliv.ux.settings.about

import kotlinx.serialization.Serializable
import org.valnoria.mobile.navigation.NavigationRoute

@Serializable
object AboutRoute : NavigationRoute
