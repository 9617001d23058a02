/*
 * Models a calling with its members, position type and unit, for kotlinx serialization.
 */
package org.valnoria.gliv.model.data

import kotlinx.serialization.Serializable
import org.valnoria.gliv.model.webservice.gliv.DtoMember

/**
 * Each property defaults to null, so input may omit any key.
 */
@Serializable
data class DtoCalling(
    val membersInCalling: List<DtoMember>? = null,
    val positionTypeId: Int? = null,
    val positionTypeNameTranslated: String? = null,
    val unitOrgId: String? = null,
)
