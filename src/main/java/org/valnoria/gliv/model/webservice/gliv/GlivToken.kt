/*
 * Token and optional timeout returned by a successful MRN update.
 */
package org.valnoria.gliv.model.webservice.gliv

import kotlinx.serialization.Serializable

@Serializable
data class GlivToken(
    val token: String,
    val timeout: Long?
)
