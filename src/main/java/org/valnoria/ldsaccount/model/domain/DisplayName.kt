package org.valnoria.ldsaccount.model.domain

/**
 * The display name stored for an account; no validation.
 */
@JvmInline
value class DisplayName(
    val value: String,
)
