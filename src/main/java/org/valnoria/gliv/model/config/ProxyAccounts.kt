/*
 * Serializable holder for a list of proxy accounts, empty by default.
 */
package org.valnoria.gliv.model.config

import kotlinx.serialization.Serializable

@Serializable
data class ProxyAccounts(
    val proxyAccounts: List<ProxyAccount> = emptyList()
)
