/*
 * Holds member data decoded with kotlinx.serialization; every field defaults to null, so JSON
 * missing any key still decodes.
 */
package org.valnoria.gliv.model.webservice.gliv

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The JSON key entityId maps to userId, and both the callings list and its entries may be null.
 */
@Serializable
data class DtoMember(
    val callings: List<DtoCalling?>? = null,
    val localPreferredName: String? = null,
    @SerialName("entityId")
    val userId: String? = null,
    val listPreferredName: String? = null,
    val renditions: String? = null,
    val profilePicturePrivacy: String? = null
)
