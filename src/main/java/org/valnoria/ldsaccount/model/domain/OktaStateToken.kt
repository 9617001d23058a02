package org.valnoria.ldsaccount.model.domain

/**
 * The state sent with an authorization request and returned with its code.
 */
@JvmInline
value class OktaStateToken(
    val value: String,
)
