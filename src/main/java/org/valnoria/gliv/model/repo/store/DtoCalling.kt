/*
 * Serializable record of a calling's members, position type id and translated position name.
 */
package org.valnoria.gliv.model.repo.store

import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so input missing any key still decodes.
 */
@Serializable
data class DtoCalling(
    val membersInCalling: List<DtoMember>? = null,
    val positionTypeId: Int? = null,
    val positionTypeNameTranslated: String? = null
)
