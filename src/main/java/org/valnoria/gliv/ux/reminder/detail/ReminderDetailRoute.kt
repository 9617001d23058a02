/*
 * Serializable navigation destination for the reminder detail screen, identified by the note
 * item's id.
 */
package org.valnoria.gliv.ux.reminder.detail

import kotlinx.serialization.Serializable
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.mobile.navigation.NavigationRoute

@Serializable
data class ReminderDetailRoute(
    val noteItemId: Uuid,
) : NavigationRoute
