/*
 * Bundles one user's stored OAuth values while preferences are rewritten from username-based keys
 * to church-account-id keys. Only churchAccountId and username are required. The client token
 * fields default to null.
 */
package org.valnoria.ldsaccount.okta.prefs.migration

internal data class MigrationOauthData(
    val churchAccountId: String,
    val username: String,
    val accessTokenExpiration: String?,
    val idTokenExpiration: String?,
    val refreshTokenInactiveExpiration: String?,
    val refreshTokenExpiration: String?,
    val clientTokenExpiration: String? = null,
    val accessToken: String?,
    val idToken: String?,
    val clientToken: String? = null,
    val refreshToken: String?,
    val displayName: String?,
    val userEmail: String?,
    val churchCmisId: String?,
    val churchCmisUuid: String?,
)
