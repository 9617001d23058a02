/*
 * Argument-free serializable navigation destination; as a data object it has exactly one instance.
 */
package org.valnoria.gliv.ux.thought.reminder

import kotlinx.serialization.Serializable
import org.valnoria.mobile.navigation.NavigationRoute

@Serializable
data object RemindersListRoute : NavigationRoute
