/*
 * Push registration body that pairs a device token and app ID with the nested user payload; every
 * field has a default.
 */
package org.valnoria.gliv.model.ws.push

import kotlinx.serialization.Serializable

@Serializable
data class RegistrationRequest(
    var deviceRegistrationToken: String = "",
    var appId: String = "YOUR_APP_ID",
    var payload: RegistrationPayload = RegistrationPayload(),
)
