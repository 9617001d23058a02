/*
 * Serializable image record whose four fields all default to null, so any key missing from the
 * input decodes as null.
 */
package org.valnoria.gliv.model.ws.mad

import kotlinx.serialization.Serializable

@Serializable
data class DtoMessageImage(
    val metaProperties: DtoProperties? = null,
    val description: String? = null,
    val renditionStrings: List<String>? = null,
    val title: String? = null,
)
