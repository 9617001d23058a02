/*
 * Models a serializable user: id, password-change time decoded by OffsetDateTimeSerializer, and a
 * nested profile.
 */
package org.valnoria.ldsaccount.okta.dto

import java.time.OffsetDateTime
import kotlinx.serialization.Serializable

@Serializable
data class OktaAuthNUserDto(
    val id: String,
    @Serializable(with = OffsetDateTimeSerializer::class)
    val passwordChanged: OffsetDateTime,
    val profile: OktaAuthNUserProfileDto,
)
