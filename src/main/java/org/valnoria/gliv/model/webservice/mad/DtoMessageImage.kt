/*
 * Describes the image held in DtoMessage.image; all fields default to null, so partial image data
 * still decodes.
 */
package org.valnoria.gliv.model.webservice.mad

import kotlinx.serialization.Serializable

@Serializable
data class DtoMessageImage(
    val metaProperties: DtoProperties? = null,
    val description: String? = null,
    val assetID: String? = null,
    val renditionStrings: List<String>? = null,
    val title: String? = null,
)
