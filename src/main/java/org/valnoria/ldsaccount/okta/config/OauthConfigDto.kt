/*
 * Holds the endpoint addresses from an OpenID Connect provider's discovery metadata in a form that
 * kotlinx.serialization can decode.
 */
package org.valnoria.ldsaccount.okta.config

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each SerialName maps a snake_case metadata key onto a property, and every property defaults to
 * an empty string, so absent keys still decode.
 */
@Serializable
public class OauthConfigDto(
    public val issuer: String = "",
    @SerialName("authorization_endpoint")
    public val authorizationUrl: String = "",
    @SerialName("userinfo_endpoint")
    public val userInfoUrl: String = "",
    @SerialName("jwks_uri")
    public val jwksUri: String = "",
    @SerialName("registration_endpoint")
    public val registrationUrl: String = "",
    @SerialName("token_endpoint")
    public val tokenUrl: String = "",
    @SerialName("end_session_endpoint")
    public val endSessionUrl: String = "",
)
