/*
 * Typed wrapper for a display name, kept apart from other strings.
 */
package org.valnoria.ldsaccount.model.domain

@JvmInline
value class AccountDisplayName(
    val value: String,
)
