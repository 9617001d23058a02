/*
 * Serializable registration body: device token, app id and nested payload, all with defaults.
 */
package org.valnoria.gliv.model.webservice.push

import kotlinx.serialization.Serializable

@Serializable
data class RegistrationRequest(
    var deviceRegistrationToken: String = "",
    var appId: String = "YOUR_PUSH_APP_ID",
    var payload: RegistrationPayload = RegistrationPayload()
)
