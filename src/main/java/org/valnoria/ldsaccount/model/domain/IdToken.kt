package org.valnoria.ldsaccount.model.domain

/**
 * Implements UserToken, like AccessToken, so either can be used as the user's token.
 */
@JvmInline
value class IdToken(
    override val value: String,
) : UserToken
