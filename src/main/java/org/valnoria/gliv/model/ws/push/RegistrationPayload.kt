/*
 * Carries the user ID that is nested inside a push registration request.
 */
package org.valnoria.gliv.model.ws.push

import kotlinx.serialization.Serializable

@Serializable
data class RegistrationPayload(
    var userId: String = "",
)
