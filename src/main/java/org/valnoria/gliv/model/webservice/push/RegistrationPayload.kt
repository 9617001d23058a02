/*
 * Serializable payload holding the user id, which defaults to empty.
 */
package org.valnoria.gliv.model.webservice.push

import kotlinx.serialization.Serializable

@Serializable
data class RegistrationPayload(
    var userId: String = ""
)
