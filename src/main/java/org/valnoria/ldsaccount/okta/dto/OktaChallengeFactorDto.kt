/*
 * Carries a state token string as its single serializable field.
 */
package org.valnoria.ldsaccount.okta.dto

import kotlinx.serialization.Serializable

@Serializable
data class OktaChallengeFactorDto(
    val stateToken: String,
)
