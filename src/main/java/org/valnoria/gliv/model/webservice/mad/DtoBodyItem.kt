/*
 * Describes one body item for kotlinx.serialization, with every field optional and null when
 * absent, and with body nesting child items into a tree.
 */
package org.valnoria.gliv.model.webservice.mad

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serialized key item fills the figure property.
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
    val action: DtoAction? = null
)
