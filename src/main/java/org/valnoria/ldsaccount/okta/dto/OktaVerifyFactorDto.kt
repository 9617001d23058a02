package org.valnoria.ldsaccount.okta.dto

import kotlinx.serialization.Serializable

/**
 * Both fields are required; the passCode is the code the user typed for the factor.
 */
@Serializable
data class OktaVerifyFactorDto(
    val stateToken: String,
    val passCode: String,
)
