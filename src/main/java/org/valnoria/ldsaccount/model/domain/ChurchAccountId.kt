/*
 * Serializable wrapper for an account id that rejects blank values on construction.
 */
package org.valnoria.ldsaccount.model.domain

import kotlinx.serialization.Serializable

@Serializable
@JvmInline
value class ChurchAccountId(
    val value: String,
) {
    init {
        // Check throws IllegalStateException for input such as "" or "   ".
        check(value.isNotBlank()) { "ChurchAccountId cannot be blank" }
    }
}
