/*
 * Holds the required summary string for each entry in OktaVerifyErrorDto.errorCauses.
 */
package org.valnoria.ldsaccount.okta.dto

import kotlinx.serialization.Serializable

@Serializable
data class OktaVerifyErrorCauseDto(
    val errorSummary: String,
)
