/*
 * Holds user profile fields decoded with kotlinx.serialization, mapping differently named JSON
 * keys onto Kotlin properties.
 */
package org.valnoria.ldsaccount.okta.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field is nullable with a null default, so keys missing from the JSON decode as null
 * instead of failing.
 */
@Serializable
data class UserInfoDto(
    @SerialName("churchAccountID")
    val churchAccountId: String? = null,
    @SerialName("churchCMISID")
    val churchCmisId: String? = null,
    @SerialName("churchCMISUUID")
    val churchCmisUuid: String? = null,
    val displayName: String? = null,
    @SerialName("personalEmail")
    val email: String? = null,
    val exp: Int? = null
)
