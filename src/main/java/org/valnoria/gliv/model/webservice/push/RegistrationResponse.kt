/*
 * Serializable push registration reply; fields missing from the input decode as empty strings.
 */
package org.valnoria.gliv.model.webservice.push

import kotlinx.serialization.Serializable

@Serializable
data class RegistrationResponse(
    var appInstanceId: String = "",
    var successPayload: String = ""
)
