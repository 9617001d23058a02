/*
 * Serializable navigation destination for the thought home screen, carrying an optional redirect
 * string.
 */
package org.valnoria.gliv.ux.thought.home

import kotlinx.serialization.Serializable
import org.valnoria.mobile.navigation.NavigationRoute

@Serializable
data class ThoughtHomeRoute(
    val redirect: String? = null,
) : NavigationRoute
