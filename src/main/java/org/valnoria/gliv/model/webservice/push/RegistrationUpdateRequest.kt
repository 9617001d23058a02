/*
 * Serializable push registration update body carrying one device token, which defaults to empty.
 */
package org.valnoria.gliv.model.webservice.push

import kotlinx.serialization.Serializable

@Serializable
data class RegistrationUpdateRequest(
    var deviceRegistrationToken: String = ""
)
