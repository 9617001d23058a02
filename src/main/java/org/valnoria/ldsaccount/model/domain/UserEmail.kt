package org.valnoria.ldsaccount.model.domain

/**
 * The email stored for an account, as a raw string; no format is checked here.
 */
@JvmInline
value class UserEmail(
    val value: String,
)
