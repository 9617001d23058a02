/*
 * Serializable holder for an optional _links object, which is null when it is absent.
 */
package org.valnoria.gliv.model.webservice.gliv

import kotlinx.serialization.Serializable

@Serializable
data class GlivEndpoints(
    val _links: Links? = null
)
