/*
 * Typed wrapper for a code string, kept distinct from the token and id types.
 */
package org.valnoria.ldsaccount.model.domain

@JvmInline
value class OktaCode(
    val value: String,
)
