/*
 * Wraps an optional list of rich-text entries, left null when the key is absent.
 */
package org.valnoria.gliv.model.webservice.mad

import kotlinx.serialization.Serializable

@Serializable
data class DtoUnifiedBody(
    val richText: List<DtoRichText>? = null,
)
