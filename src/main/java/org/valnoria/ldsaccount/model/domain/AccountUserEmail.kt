/*
 * Typed wrapper for an email string, so it isn't mixed with plain strings.
 */
package org.valnoria.ldsaccount.model.domain

@JvmInline
value class AccountUserEmail(
    val value: String,
)
