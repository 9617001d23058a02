package org.valnoria.ldsaccount.okta.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so both a token response and an error response decode; callers
 * check error first and then the fields they need.
 */
@Serializable
data class TokenResponseDto(
    @SerialName("access_token")
    val accessToken: String? = null,
    @SerialName("refresh_token")
    val refreshToken: String? = null,
    @SerialName("expires_in")
    val expiresIn: Long? = null,
    val error: String? = null,
    @SerialName("error_description")
    val errorDescription: String? = null,
)
