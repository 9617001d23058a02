/*
 * Serializable navigation destination whose only argument is the note id to open.
 */
package org.valnoria.gliv.ux.goal.complete

import kotlinx.serialization.Serializable
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.mobile.navigation.NavigationRoute

@Serializable
data class GoalCompleteRoute(val noteId: Uuid): NavigationRoute
