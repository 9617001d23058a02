/*
 * Serializable record of a calling and its members; every field defaults to null, so absent keys
 * still decode.
 */
package org.valnoria.gliv.model.webservice.gliv

import kotlinx.serialization.Serializable

@Serializable
data class DtoCalling(
    val membersInCalling: List<DtoMember>? = null,
    val positionTypeId: Int? = null,
    val positionTypeNameTranslated: String? = null,
    val unitOrgId: String? = null
)
