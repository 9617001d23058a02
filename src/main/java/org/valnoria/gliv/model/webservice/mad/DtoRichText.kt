/*
 * Holds one rich-text entry for kotlinx.serialization; every property defaults to null, so JSON
 * that omits any key still decodes, with the missing key left null.
 */
package org.valnoria.gliv.model.webservice.mad

import kotlinx.serialization.Serializable

@Serializable
data class DtoRichText(
    val value: String? = null,
    val key: String? = null,
    val callToAction: DtoBodyItem? = null,
    val figure: DtoFigure? = null,
    val html: String? = null,
    val media: DtoMedia? = null,
    val section: DtoSection? = null,
    val socialPost: DtoSocialPost? = null,
    val type: String? = null
)
