/*
 * Holds the decoded oEmbed JSON, mapping its snake_case keys to camelCase properties.
 */
package org.valnoria.gliv.model.webservice.facebook

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field is nullable and defaults to null, so missing keys decode without error.
 */
@Serializable
class DtoEmbed(
    val version: String? = null,

    @SerialName("author_name")
    val authorName: String? = null,

    @SerialName("provider_name")
    val providerName: String? = null,

    @SerialName("provider_url")
    val providerUrl: String? = null,

    val type: String? = null,
    val width: Int? = null,
    val html: String? = null,

    @SerialName("thumbnail_width")
    val thumbnailWidth: Int? = null,

    @SerialName("thumbnail_height")
    val thumbnailHeight: Int? = null,
)
