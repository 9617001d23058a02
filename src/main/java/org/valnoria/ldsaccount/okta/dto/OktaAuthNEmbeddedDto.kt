/*
 * Groups an optional user and a factor list; absent fields take defaults.
 */
package org.valnoria.ldsaccount.okta.dto

import kotlinx.serialization.Serializable

@Serializable
data class OktaAuthNEmbeddedDto(
    val user: OktaAuthNUserDto? = null,
    val factors: List<OktaAuthNFactor> = emptyList(),
)
