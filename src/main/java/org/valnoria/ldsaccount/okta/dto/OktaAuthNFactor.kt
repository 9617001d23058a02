/*
 * Holds one factor's id, type, provider and profile, with type and provider handled by their own
 * serializers.
 */
package org.valnoria.ldsaccount.okta.dto

import kotlinx.serialization.Serializable

import org.valnoria.ldsaccount.okta.dto.type.OktaAuthNFactorProviderType
import org.valnoria.ldsaccount.okta.dto.type.OktaAuthNFactorProviderTypeSerializer
import org.valnoria.ldsaccount.okta.dto.type.OktaAuthNFactorType
import org.valnoria.ldsaccount.okta.dto.type.OktaAuthNFactorTypeSerializer

/**
 * Only id and factorType are required; a missing provider or profile decodes as null.
 */
@Serializable
data class OktaAuthNFactor(
    val id: String,
    @Serializable(with = OktaAuthNFactorTypeSerializer::class) val factorType: OktaAuthNFactorType,
    @Serializable(with = OktaAuthNFactorProviderTypeSerializer::class) val provider: OktaAuthNFactorProviderType? = null,
    val profile: OktaAuthNFactorProfile? = null,
)
