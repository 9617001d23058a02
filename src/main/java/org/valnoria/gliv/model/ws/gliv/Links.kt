/*
 * Serializable group of optional Link entries; keys missing from the input decode to null.
 */
package org.valnoria.gliv.model.ws.gliv

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Links(
    val api: Link? = null,
    @SerialName("oauth2-token")
    val oauth2Token: Link? = null,
    @SerialName("oauth2-user")
    val oauth2User: Link? = null,
    val self: Link? = null,
    @SerialName("wam-token")
    val wamToken: Link? = null,
    @SerialName("wam-user")
    val wamUser: Link? = null
)
