/*
 * Serializable product record; every field may be absent and then defaults to null.
 */
package org.valnoria.gliv.model.ws.mad

import kotlinx.serialization.Serializable

@Serializable
data class MadProduct(
    val metaProperties: DtoProperties? = null,
    val name: String? = null,
    val status: String? = null
)
