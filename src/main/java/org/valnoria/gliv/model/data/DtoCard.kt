/*
 * Deserializes one card and exposes it as Content, reading each property from optional nested
 * objects, so absent fields give null.
 */
package org.valnoria.gliv.model.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import org.valnoria.gliv.model.webservice.mad.DtoMedia
import org.valnoria.gliv.util.ext.preferEmpty

@Serializable
data class DtoCard(
    val metaProperties: DtoProperties? = null,
    val contentType: String? = null,
    val image: DtoMedia? = null,
    val link: DtoLink? = null,
    override val title: String = "",
    @SerialName("url") val cardUrl: String? = null,
) : Content {
    override val id: String
        get() = metaProperties?.id?.toString().preferEmpty()
    override val type: String?
        get() = contentType
    override val renditions: String?
        get() = image?.imageRenditions
    override val assetID: String?
        get() = image?.assetID
    /**
     * Link's URL wins, and the top-level JSON "url" key is used only when link or its linkUrl is
     * null.
     */
    override val url: String?
        get() = link?.linkUrl ?: cardUrl
    /**
     * Cards carry no description, so this is always null.
     */
    override val description: String?
        get() = null
}
