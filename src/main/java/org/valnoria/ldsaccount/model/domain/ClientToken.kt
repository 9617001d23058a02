/*
 * Typed wrapper for a client token string; unlike AccessToken, it is not a UserToken.
 */
package org.valnoria.ldsaccount.model.domain

@JvmInline
value class ClientToken(
    val value: String,
)
