/*
 * Typed wrapper for a factor id string, kept apart from other ids.
 */
package org.valnoria.ldsaccount.model.domain

@JvmInline
value class OktaFactorId(
    val value: String,
)
