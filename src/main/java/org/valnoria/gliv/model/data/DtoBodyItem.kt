/*
 * Describes one serializable body element whose optional parts, including nested body items, are
 * decoded with kotlinx.serialization.
 */
package org.valnoria.gliv.model.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import org.valnoria.gliv.model.webservice.mad.DtoMedia
import org.valnoria.gliv.util.ext.preferEmpty

/**
 * Every field defaults to null, so keys missing from the input decode as null, and the serialized
 * key "item" fills figure.
 */
@Serializable
data class DtoBodyItem(
    val metaProperties: DtoProperties? = null,
    val heading: String? = null,
    val instructions: String? = null,
    val featureButton: String? = null,
    @SerialName("item")
    val figure: DtoFigure? = null,
    val media: DtoMedia? = null,
    val richText: List<DtoRichText>? = null,
    val title: String? = null,
    val body: List<DtoBodyItem>? = null,
    val action: DtoAction? = null,
) {
    /**
     * Recomputed on each read and never serialized; preferEmpty also runs when metaProperties is
     * null, so callers get a non-null String.
     */
    val model: String get() = metaProperties?.model.preferEmpty()
}
