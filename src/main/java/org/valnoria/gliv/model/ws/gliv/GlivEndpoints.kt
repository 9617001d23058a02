/*
 * Serializable wrapper whose optional _links field defaults to null when the input omits it.
 */
package org.valnoria.gliv.model.ws.gliv

import kotlinx.serialization.Serializable

@Serializable
data class GlivEndpoints(
    val _links: Links? = null,
)
