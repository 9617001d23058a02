/*
 * Serializable holder for one optional href string, null when absent.
 */
package org.valnoria.gliv.model.ws.gliv

import kotlinx.serialization.Serializable

@Serializable
data class Link(
    val href: String? = null
)
