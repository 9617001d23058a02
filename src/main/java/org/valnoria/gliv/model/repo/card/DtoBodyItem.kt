/*
 * Card body item deserialized from JSON, holding optional text, media, an action and nested child
 * items.
 */
package org.valnoria.gliv.model.repo.card

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import org.valnoria.gliv.model.data.ext.preferEmpty
import org.valnoria.gliv.model.ws.mad.DtoProperties

/**
 * All fields default to null, so absent keys still decode; the JSON key item fills figure.
 */
@Serializable
data class DtoBodyItem(
    val metaProperties: DtoProperties? = null,
    val heading: String? = null,
    val instructions: String? = null,
    val featureButton: String? = null,
    @SerialName("item") val figure: DtoMedia? = null,
    val media: DtoMedia? = null,
    val richText: List<DtoRichText>? = null,
    val title: String? = null,
    val body: List<DtoBodyItem>? = null,
    val action: DtoAction? = null,
) {
    /**
     * Computed once at construction; a null metaProperties passes null to preferEmpty.
     */
    val model = metaProperties?.model.preferEmpty()
}
