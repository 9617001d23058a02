/*
 * Serializable performer record whose fields all default to null, so keys missing from the input
 * decode as null.
 */
package org.valnoria.gliv.model.webservice.mad

import kotlinx.serialization.Serializable

@Serializable
data class DtoPerformer(
    val metaProperties: DtoProperties? = null,
    val gender: String? = null,
    val name: String? = null,
    val preferredName: String? = null,
)
