/*
 * Typed wrapper that keeps this id string distinct from other string types.
 */
package org.valnoria.ldsaccount.model.domain

@JvmInline
value class ChurchCmisId(
    val value: String,
)
