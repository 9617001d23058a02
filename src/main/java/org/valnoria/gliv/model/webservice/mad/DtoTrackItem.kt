/*
 * Holds one track item for kotlinx serialization, nesting other DTOs; every field defaults to
 * null, so keys missing from the input decode without error.
 */
package org.valnoria.gliv.model.webservice.mad

import kotlinx.serialization.Serializable

@Serializable
data class DtoTrackItem(
    val metaProperties: DtoProperties? = null,
    val copyrightYear: Int? = null,
    val description: String? = null,
    val distributionUrl: String? = null,
    val durationms: Long? = null,
    val keywords: List<String>? = null,
    val performer: List<DtoPerformer>? = null,
    val thumbnail: DtoMedia? = null,
    val title: String? = null,
)
