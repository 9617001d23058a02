/*
 * A serializable navigation route object with no arguments that identifies the profile photo crop
 * destination.
 */
package org.valnoria.gliv.ux.settings.crop

import kotlinx.serialization.Serializable
import org.valnoria.mobile.navigation.NavigationRoute

@Serializable
object ProfilePhotoCropRoute : NavigationRoute
