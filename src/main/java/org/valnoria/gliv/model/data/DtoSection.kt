/*
 * Holds one section's optional properties, optional title and ordered body items.
 */
package org.valnoria.gliv.model.data

import kotlinx.serialization.Serializable

/**
 * Defaults let kotlinx decoding accept missing fields, leaving an empty body.
 */
@Serializable
data class DtoSection(
    val metaProperties: DtoProperties? = null,
    val title: String? = null,
    val body: List<DtoBodyItem> = emptyList(),
)
