/*
 * Decodes one in-app update entry, returned in lists by getProducts and getAnnouncements.
 */
package org.valnoria.gliv.model.webservice.mad

import kotlinx.serialization.Serializable

/**
 * Absent JSON keys fall back to null, or to an empty notificationType.
 */
@Serializable
data class DtoUpdate(
    val metaProperties: DtoProperties? = null,
    val messages: List<DtoMessage>? = null,
    val notificationType: String = "",
    val products: List<MadProduct>? = null,
    val title: String? = null,
)
