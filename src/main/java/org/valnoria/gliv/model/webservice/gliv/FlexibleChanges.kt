/*
 * Serializable edits for one circle: only circleId is required, and each add or remove list
 * defaults to empty.
 */
package org.valnoria.gliv.model.webservice.gliv

import kotlinx.serialization.Serializable

@Serializable
data class FlexibleChanges(
    val circleId: String,
    val addUserIds: List<String> = emptyList(),
    val removeUserIds: List<String> = emptyList(),
    val addPositionTypeIds: List<String> = emptyList(),
    val removePositionTypeIds: List<String> = emptyList(),
)
