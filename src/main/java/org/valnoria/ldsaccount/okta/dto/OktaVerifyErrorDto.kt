/*
 * Serializable error payload where every field has a default, so decoding accepts any subset of
 * them.
 */
package org.valnoria.ldsaccount.okta.dto

import kotlinx.serialization.Serializable
import org.valnoria.ldsaccount.okta.dto.type.OktaAuthNErrorType
import org.valnoria.ldsaccount.okta.dto.type.OktaAuthNErrorTypeSerializer

/**
 * Missing errorCauses decode to an empty list, not null.
 */
@Serializable
data class OktaVerifyErrorDto(
    @Serializable(with = OktaAuthNErrorTypeSerializer::class)
    val errorCode: OktaAuthNErrorType? = null,
    val errorSummary: String? = null,
    val errorId: String? = null,
    val errorCauses: List<OktaVerifyErrorCauseDto> = emptyList(),
)
