package org.valnoria.gliv.model.data

import kotlinx.serialization.Serializable

/**
 * The gliv service's answer to GlivWsApi.invitableCirclesOauth: the unit circles the account may share with or
 * invite to. A missing list decodes to null (read as empty).
 */
@Serializable
data class UnitCircles(
    val circles: List<CircleSummary>? = null,
)
