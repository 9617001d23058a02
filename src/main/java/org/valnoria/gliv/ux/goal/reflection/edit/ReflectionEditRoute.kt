/*
 * Serializable navigation route to the reflection editor, carrying an optional goal id and an
 * optional note id.
 */
package org.valnoria.gliv.ux.goal.reflection.edit

import kotlinx.serialization.Serializable
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.mobile.navigation.NavigationRoute

@Serializable
data class ReflectionEditRoute(val goalId: Uuid? = null, val noteId: Uuid? = null) :
    NavigationRoute
