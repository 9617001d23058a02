/*
 * Holds one decoded article record and presents it as Content, choosing between alternate payload
 * fields so callers need not know which one was filled.
 */
package org.valnoria.gliv.model.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import org.valnoria.gliv.model.webservice.mad.DtoMedia
import org.valnoria.gliv.model.webservice.mad.DtoPerformer
import org.valnoria.gliv.model.webservice.mad.DtoUnifiedBody
import org.valnoria.gliv.util.ext.preferEmpty

/**
 * The JSON key kicker fills description and track fills tracks; every field has a default, so
 * absent keys still decode.
 */
@Serializable
data class DtoSwim(
    val metaProperties: DtoProperties? = null,
    val articleType: String? = null,
    val generalArticleType: String? = null,
    val body: List<DtoBodyItem> = emptyList(),
    val unifiedBody: DtoUnifiedBody? = null,
    val copyrightYear: String? = null,
    val coverArt: DtoMedia? = null,
    @SerialName("kicker") override val description: String? = null,
    val performer: List<DtoPerformer>? = null,
    val primaryMedia: DtoMedia? = null,
    val shareableTitle: String? = null,
    override val title: String = "",
    @SerialName("track") val tracks: List<DtoTrack>? = null,
    override val url: String? = null,
) : Content {
    override val id: String
        get() = metaProperties?.id?.toString().preferEmpty()
    /**
     * An empty shareableTitle is still chosen; title is used only when it is null.
     */
    val cleanTitle: String
        get() = shareableTitle ?: title
    val model: String
        get() = metaProperties?.model.preferEmpty()
    /**
     * This and assetID both take primaryMedia when present, else coverArt, so they come from the
     * same media object.
     */
    override val renditions: String?
        get() = (primaryMedia ?: coverArt)?.imageRenditions
    override val assetID: String?
        get() = (primaryMedia ?: coverArt)?.assetID
    /**
     * generalArticleType wins whenever it is non-null.
     */
    override val type: String?
        get() = generalArticleType ?: articleType
}
