/*
 * Serializable data pairing a circleId with a list of user strings and a list of integer callings.
 */
package org.valnoria.gliv.model.ws.gliv

import kotlinx.serialization.Serializable

@Serializable
data class FlexibleMembers(
    val circleId: String,
    val flexibleUsers: List<String>,
    val flexibleCallings: List<Int>,
)
