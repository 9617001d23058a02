/*
 * Serializable record whose three fields all default to null when absent.
 */
package org.valnoria.gliv.model.data

import kotlinx.serialization.Serializable

@Serializable
data class MadProduct(
    val metaProperties: DtoProperties? = null,
    val name: String? = null,
    val status: String? = null
)
