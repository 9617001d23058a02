/*
 * Describes a titled section; body defaults to an empty list, so JSON without it decodes as empty
 * rather than null.
 */
package org.valnoria.gliv.model.webservice.mad

import kotlinx.serialization.Serializable

@Serializable
data class DtoSection(
    val metaProperties: DtoProperties? = null,
    val title: String? = null,
    val body: List<DtoBodyItem> = listOf()
)
