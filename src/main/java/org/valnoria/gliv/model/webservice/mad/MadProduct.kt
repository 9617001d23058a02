/*
 * Decodes one product nested in a DtoUpdate's products list.
 */
package org.valnoria.gliv.model.webservice.mad

import kotlinx.serialization.Serializable

/**
 * Missing JSON keys decode as null.
 */
@Serializable
data class MadProduct(
    val metaProperties: DtoProperties? = null,
    val name: String? = null,
    val status: String? = null,
)
