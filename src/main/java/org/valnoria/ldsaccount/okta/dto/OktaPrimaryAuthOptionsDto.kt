/*
 * Kotlinx-serializable pair of option strings; decoding fails if either is missing.
 */
package org.valnoria.ldsaccount.okta.dto

import kotlinx.serialization.Serializable

@Serializable
data class OktaPrimaryAuthOptionsDto(
    val multiOptionalFactorEnroll: String,
    val warnBeforePasswordExpired: String,
)
