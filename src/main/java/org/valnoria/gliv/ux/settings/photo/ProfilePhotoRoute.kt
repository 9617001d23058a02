/*
 * Serializable navigation route for the profile photo screen, where source stays null unless the
 * caller supplies one.
 */
package org.valnoria.gliv.ux.settings.photo

import kotlinx.serialization.Serializable
import org.valnoria.mobile.navigation.NavigationRoute

@Serializable
data class ProfilePhotoRoute(val source: ProfilePhotoViewModel.Source? = null) : NavigationRoute
