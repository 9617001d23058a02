/*
 * Serializable navigation route naming the thought to link a goal to; both previous ids default to
 * null.
 */
package org.valnoria.gliv.ux.thought.linkgoal

import kotlinx.serialization.Serializable

import org.valnoria.gliv.model.data.Uuid
import org.valnoria.mobile.navigation.NavigationRoute

@Serializable
data class LinkGoalRoute(
    val thoughtId: Uuid,
    val previousGoalId: Uuid? = null,
    val previousNoteItemId: Uuid? = null,
) : NavigationRoute
