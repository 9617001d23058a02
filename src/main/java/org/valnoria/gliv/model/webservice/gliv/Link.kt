/*
 * Holds one optional href, left null when input omits it.
 */
package org.valnoria.gliv.model.webservice.gliv

import kotlinx.serialization.Serializable

@Serializable
data class Link(
    val href: String? = null
)
