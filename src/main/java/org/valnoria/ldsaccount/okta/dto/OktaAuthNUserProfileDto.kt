/*
 * Carries login, name, locale and time zone as required strings, so missing fields fail decoding.
 */
package org.valnoria.ldsaccount.okta.dto

import kotlinx.serialization.Serializable

@Serializable
data class OktaAuthNUserProfileDto(
    val login: String,
    val firstName: String,
    val lastName: String,
    val locale: String,
    val timeZone: String,
)
