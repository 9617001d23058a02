package org.valnoria.gliv.model.config

import kotlinx.serialization.Serializable

/**
 * All five strings are required, so decoding fails if any is absent.
 */
@Serializable
data class ProxyAccount(
    val calling: String,
    val name: String,
    val username: String,
    val individualId: String,
    val accountId: String,
)
