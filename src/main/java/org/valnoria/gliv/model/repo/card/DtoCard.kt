/*
 * Adapts a serialized card payload to the Content interface by deriving each Content property from
 * nullable nested fields, with type falling back to CardType.UNKNOWN.
 */
package org.valnoria.gliv.model.repo.card

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import org.valnoria.gliv.model.data.CardType
import org.valnoria.gliv.model.data.Content
import org.valnoria.gliv.model.data.ext.preferEmpty
import org.valnoria.gliv.model.ws.mad.DtoProperties

@Serializable
data class DtoCard(
    val metaProperties: DtoProperties? = null,
    val contentType: CardType? = null,
    val image: DtoMedia? = null,
    val link: DtoLink? = null,
    override val title: String = "",
    @SerialName("url") val cardUrl: String? = null,
) : Content {
    override val id: String
        get() = metaProperties?.id?.toString().preferEmpty()
    override val type: CardType
        get() = contentType ?: CardType.UNKNOWN
    override val description: String?
        get() = null
    override val renditions: String?
        get() = image?.imageRenditions
    override val url: String?
        get() = link?.linkUrl ?: cardUrl
}
