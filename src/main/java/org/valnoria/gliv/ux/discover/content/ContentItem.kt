/*
 * Describes one piece of discover content: a type, optional text, media and link fields, and
 * getters that derive image data and URLs from them.
 */
package org.valnoria.gliv.ux.discover.content

import androidx.compose.ui.text.AnnotatedString
import org.valnoria.gliv.model.webservice.mad.DtoAction
import org.valnoria.gliv.model.webservice.mad.DtoSocialPost
import org.valnoria.gliv.ui.util.assetOrRenditions

data class ContentItem(
    val type: ContentType,
    val text: String? = null,
    val subtext: String? = null,
    val assetID: String? = null,
    val renditions: String? = null,
    val url: String? = null,
    val extra: String? = null,
    val socialEmbed: DtoSocialPost? = null,
    val trackId: String? = null,
    val action: DtoAction? = null
) {
    /**
     * Recomputed from the asset ID and renditions on every read; nothing is cached.
     */
    val imageData: Any? get() = assetOrRenditions(assetID, renditions)
    /**
     * Declared outside the constructor, so it is left out of equals, hashCode, toString and copy,
     * and a copy starts with null here.
     */
    var annotatedText: AnnotatedString? = null
    var annotatedSubtext: AnnotatedString? = null
    val downloadUrl: String? = url
    val streamUrl: String? = extra
}
