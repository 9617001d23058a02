/*
 * Wraps an access token string as a UserToken, inlined at runtime where possible.
 */
package org.valnoria.ldsaccount.model.domain

@JvmInline
value class AccessToken(
    override val value: String,
) : UserToken
