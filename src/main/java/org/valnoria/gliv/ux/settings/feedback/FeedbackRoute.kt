/*
 * Serializable navigation destination for the feedback screen, optionally carrying a single
 * preselected category.
 */
package org.valnoria.gliv.ux.settings.feedback

import kotlinx.serialization.Serializable
import org.valnoria.mobile.navigation.NavigationRoute

@Serializable
data class FeedbackRoute(
    val category: String? = null,
) : NavigationRoute
