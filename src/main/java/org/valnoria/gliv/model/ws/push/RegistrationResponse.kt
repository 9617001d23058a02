/*
 * Serializable two-string reply; kotlinx.serialization fills any missing key with its declared
 * default.
 */
package org.valnoria.gliv.model.ws.push

import kotlinx.serialization.Serializable

@Serializable
data class RegistrationResponse(
    var appInstanceId: String = "",
    var successPayload: String = ""
)
