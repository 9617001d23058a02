package org.valnoria.ldsaccount.okta

import org.valnoria.ldsaccount.okta.dto.OktaAuthNFactor
import org.valnoria.ldsaccount.okta.dto.OktaAuthNResponseDto
import org.valnoria.ldsaccount.okta.dto.OktaVerifyErrorDto
import org.valnoria.ldsaccount.okta.dto.type.OktaAuthNFactorType

/**
 * Outcome of an AuthN call: the result code, and the response or the verify error when the
 * service sent one.
 */
data class OktaSignInResult(
    val requestResult: OktaRequestResult,
    val authNResponseDto: OktaAuthNResponseDto? = null,
    val authNResponseDtoVerifyError: OktaVerifyErrorDto? = null,
) {
    val resultData: OktaAuthNResponseDto?
        get() = authNResponseDto

    /**
     * The factors the response offers, in the service's order; null without a response.
     */
    val factors: List<OktaAuthNFactor>?
        get() = authNResponseDto?.embedded?.factors

    fun getFactor(factorType: OktaAuthNFactorType): OktaAuthNFactor? =
        factors?.firstOrNull { it.factorType == factorType }
}
