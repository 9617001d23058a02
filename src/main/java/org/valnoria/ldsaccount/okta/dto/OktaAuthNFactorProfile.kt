/*
 * Deserializable holder for a factor's optional profile details; any field missing from the input
 * becomes null.
 */
package org.valnoria.ldsaccount.okta.dto

import kotlinx.serialization.Serializable

@Serializable
data class OktaAuthNFactorProfile(
    val credentialId: String? = null,
    val phoneNumber: String? = null,
    val email: String? = null,
    val name: String? = null,
    val platform: String? = null,
    val version: String? = null,
)
