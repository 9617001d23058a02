/*
 * Typed wrapper for a refresh token string; it does not implement UserToken.
 */
package org.valnoria.ldsaccount.model.domain

@JvmInline
value class RefreshToken(
    val value: String,
)
