/*
 * Deserializes a card from the web service and adapts it to Content, deriving the id, asset, URL,
 * type and renditions from its nested properties, image and link instead of storing them.
 */
package org.valnoria.gliv.model.webservice.mad

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import org.valnoria.gliv.model.data.Content
import org.valnoria.gliv.util.ext.preferEmpty

@Serializable
data class DtoCard(

    val metaProperties: DtoProperties? = null,

    val contentType: String? = null,

    val image: DtoMedia? = null,

    val link: DtoLink? = null,

    override val title: String = "",

    @SerialName("url")
    val cardUrl: String? = null,

    ) : Content {

    /**
     * Passes the nested uuid through preferEmpty, so it yields a non-null String even when
     * metaProperties or its id is missing.
     */
    override val id: String
        get() = metaProperties?.id?.uuid.preferEmpty()

    override val assetID: String? get() = image?.assetID

    // The link's URL wins over the card's own URL when present
    override val url: String?
        get() = link?.linkUrl ?: cardUrl

    /**
     * Cards carry no description, so this is always null.
     */
    override val description: String? get() = null

    override val type: String? get() = contentType

    /**
     * Null whenever the card has no image.
     */
    override val renditions: String? get() = image?.imageRenditions

}
