/*
 * A serializable place entry with a required name; its address and coordinates are optional, and
 * latitude and longitude default to null when omitted.
 */
package org.valnoria.gliv.ux.event.location

import kotlinx.serialization.Serializable

@Serializable
data class RecentLocation(
    val locationName: String,
    val address: String?,
    val latitude: Double? = null,
    val longitude: Double? = null,
)
