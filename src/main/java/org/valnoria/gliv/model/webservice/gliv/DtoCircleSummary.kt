/*
 * Holds one circle's summary for kotlinx serialization, where only circleId and name are required.
 */
package org.valnoria.gliv.model.webservice.gliv

import kotlinx.serialization.Serializable
import org.valnoria.gliv.model.data.Uuid

/**
 * When a field with a default is missing on decoding, it becomes null or an empty roles list.
 */
@Serializable
data class DtoCircleSummary(
    val circleId: Uuid,
    val name: String,
    val iconName: String? = null,
    val groupName: String? = null,
    val unitName: String? = null,
    val status: String? = null,
    val roles: List<String> = emptyList(),
    val type: String? = null,
)
