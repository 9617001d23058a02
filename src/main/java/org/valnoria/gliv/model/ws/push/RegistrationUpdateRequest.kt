/*
 * Serializable request carrying one token string; an absent key decodes to the default.
 */
package org.valnoria.gliv.model.ws.push

import kotlinx.serialization.Serializable

@Serializable
data class RegistrationUpdateRequest(
    var deviceRegistrationToken: String = ""
)
