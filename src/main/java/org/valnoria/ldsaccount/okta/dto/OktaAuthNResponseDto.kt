/*
 * Models an authentication response decoded with kotlinx.serialization, where expiry, status and
 * factor result go through custom serializers and nested details are read from the "_embedded"
 * key.
 */
package org.valnoria.ldsaccount.okta.dto

import java.time.OffsetDateTime
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import org.valnoria.ldsaccount.okta.dto.type.OktaAuthNFactorResultType
import org.valnoria.ldsaccount.okta.dto.type.OktaAuthNFactorResultTypeSerializer
import org.valnoria.ldsaccount.okta.dto.type.OktaAuthNStatusType
import org.valnoria.ldsaccount.okta.dto.type.OktaAuthNStatusTypeSerializer

/**
 * Only expiresAt and status must be present in the input; the other fields fall back to null when
 * omitted.
 */
@Serializable
data class OktaAuthNResponseDto(
    @Serializable(with = OffsetDateTimeSerializer::class)
    val expiresAt: OffsetDateTime,
    @Serializable(with = OktaAuthNStatusTypeSerializer::class)
    val status: OktaAuthNStatusType,
    @Serializable(with = OktaAuthNFactorResultTypeSerializer::class)
    val factorResult: OktaAuthNFactorResultType? = null,
    val stateToken: String? = null,
    val sessionToken: String? = null,
    @SerialName("_embedded")
    val embedded: OktaAuthNEmbeddedDto? = null,
)
