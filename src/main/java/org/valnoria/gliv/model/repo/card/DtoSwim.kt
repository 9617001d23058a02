/*
 * Decodes a card payload into a Content, renaming wire keys and deriving model, id and renditions
 * from the nested metadata and media.
 */
package org.valnoria.gliv.model.repo.card

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import org.valnoria.gliv.model.data.CardType
import org.valnoria.gliv.model.data.Content
import org.valnoria.gliv.model.data.ext.preferEmpty
import org.valnoria.gliv.model.ws.mad.DtoProperties

/**
 * Every property has a default, so a payload missing any key still decodes.
 */
@Serializable
data class DtoSwim(
    val metaProperties: DtoProperties? = null,
    @SerialName("articleType") override val type: CardType? = null,
    val body: List<DtoBodyItem> = emptyList(),
    val copyrightYear: String? = null,
    val coverArt: DtoMedia? = null,
    @SerialName("kicker") override val description: String? = null,
    val performer: List<DtoPerformer>? = null,
    val primaryMedia: DtoMedia? = null,
    override val title: String = "",
    @SerialName("track") val tracks: List<DtoTrack>? = null,
    override val url: String? = null,
) : Content {
    /**
     * Computed once at construction, while id and renditions are recomputed on each read.
     */
    val model = metaProperties?.model.preferEmpty()
    override val id: String get() = metaProperties?.id?.toString().preferEmpty()
    /**
     * A non-null primaryMedia wins even if its imageRenditions is null; coverArt is used only when
     * primaryMedia itself is null.
     */
    override val renditions: String? get() = (primaryMedia ?: coverArt)?.imageRenditions
}
