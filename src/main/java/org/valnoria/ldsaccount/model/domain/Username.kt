/*
 * Typed wrapper for a username string, kept apart from other string types.
 */
package org.valnoria.ldsaccount.model.domain

@JvmInline
value class Username(
    val value: String,
)
