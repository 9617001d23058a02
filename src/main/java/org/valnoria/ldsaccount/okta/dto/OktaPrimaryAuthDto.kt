/*
 * Holds username and password; options defaults to null and may be absent when decoding.
 */
package org.valnoria.ldsaccount.okta.dto

import kotlinx.serialization.Serializable

@Serializable
data class OktaPrimaryAuthDto(
    val username: String,
    val password: String,
    val options: OktaPrimaryAuthOptionsDto? = null,
)
