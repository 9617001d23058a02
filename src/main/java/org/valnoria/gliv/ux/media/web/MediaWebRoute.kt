/*
 * Serializable navigation destination whose only argument is the url string.
 */
package org.valnoria.gliv.ux.media.web

import kotlinx.serialization.Serializable
import org.valnoria.mobile.navigation.NavigationRoute

@Serializable
data class MediaWebRoute(val url: String) : NavigationRoute
