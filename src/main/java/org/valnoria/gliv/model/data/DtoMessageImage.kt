/*
 * Serializable image record whose fields all default to null, so input lacking any key still
 * decodes.
 */
package org.valnoria.gliv.model.data

import kotlinx.serialization.Serializable

@Serializable
data class DtoMessageImage(
    val metaProperties: DtoProperties? = null,
    val description: String? = null,
    val renditionStrings: List<String>? = null,
    val title: String? = null,
)
