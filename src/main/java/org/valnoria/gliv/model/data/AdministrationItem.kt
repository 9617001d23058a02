/*
 * Describes one administration entry for a circle, defaulting to a post review with no user
 * attached.
 */
package org.valnoria.gliv.model.data

data class AdministrationItem(
    val type : AdministrationType = AdministrationType.POST_REVIEW,
    val circleId: Uuid,
    val circleName: String?,
    val userId: Uuid? = null,
    val userName: String? = null
)
