/*
 * Holds one rich-text element for kotlinx.serialization: optional text, key, HTML, type string and
 * nested call-to-action, figure, media, section or social-post objects.
 */
package org.valnoria.gliv.model.data

import kotlinx.serialization.Serializable
import org.valnoria.gliv.model.webservice.mad.DtoMedia

/**
 * Every property defaults to null, so decoding accepts input that omits any of these keys.
 */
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
    val type: String? = null,
)
