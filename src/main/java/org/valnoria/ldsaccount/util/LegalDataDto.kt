/*
 * Holds terms and privacy text decoded from JSON; absent fields default to empty strings.
 */
package org.valnoria.ldsaccount.util

import kotlinx.serialization.Serializable

@Serializable
data class LegalDataDto(
    val terms: String = "",
    val privacy: String = ""
)
