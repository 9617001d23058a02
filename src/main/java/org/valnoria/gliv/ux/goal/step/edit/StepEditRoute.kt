/*
 * Defines a serializable navigation route whose three identifiers are all optional.
 */
package org.valnoria.gliv.ux.goal.step.edit

import kotlinx.serialization.Serializable
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.mobile.navigation.NavigationRoute

/**
 * Every field defaults to null, so the route can be built with any subset of ids.
 */
@Serializable
data class StepEditRoute(
    val dataId: String? = null,
    val goalId: Uuid? = null,
    val noteId: Uuid? = null,
) : NavigationRoute
