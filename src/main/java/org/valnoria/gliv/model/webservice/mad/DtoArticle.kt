/*
 * Decodes an article payload from the web service into a Content, deriving its id, type, asset and
 * renditions from nested fields.
 */
package org.valnoria.gliv.model.webservice.mad

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import org.valnoria.gliv.model.data.Content
import org.valnoria.gliv.model.data.DtoTrack
import org.valnoria.gliv.util.ext.preferEmpty

@Serializable
data class DtoArticle(
    val metaProperties: DtoProperties? = null,
    val articleType: String? = null,
    val generalArticleType: String? = null,
    val body: List<DtoBodyItem> = emptyList(),
    val unifiedBody: DtoUnifiedBody? = null,
    val copyrightYear: String? = null,
    val coverArt: DtoMedia? = null,
    @SerialName("kicker")
    override val description: String? = null,
    val performer: List<DtoPerformer>? = null,
    val primaryMedia: DtoMedia? = null,
    val shareableTitle: String? = null,
    override val title: String = "",
    @SerialName("track")
    val tracks: List<DtoTrack>? = null,
    override val url: String? = null,
) : Content {
    override val id: String
        get() = metaProperties?.id?.uuid.preferEmpty()
    /**
     * generalArticleType wins whenever it is non-null, and articleType is only the fallback.
     */
    override val type: String?
        get() = generalArticleType ?: articleType

    /**
     * Picks primaryMedia if present, else coverArt. A present primaryMedia with a null assetID
     * yields null without consulting coverArt.
     */
    override val assetID: String?
        get() = (primaryMedia ?: coverArt)?.assetID

    /**
     * Uses the same media choice as assetID, so both values come from one object.
     */
    override val renditions: String?
        get() = (primaryMedia ?: coverArt)?.imageRenditions
}
