/*
 * Serializable message whose fields all default to null, with computed getters (not serialized)
 * that reach into the nested image and link.
 */
package org.valnoria.gliv.model.data

import kotlinx.serialization.Serializable

@Serializable
data class DtoMessage(
    val metaProperties: DtoProperties? = null,
    val title: String? = null,
    val description: String? = null,
    val image: DtoMessageImage? = null,
    val link: DtoMessageLink? = null,
) {
    /**
     * Null if the image or its rendition list is absent; otherwise the entries are joined one per
     * line, recomputed on each access.
     */
    val renditions get() = image?.renditionStrings?.joinToString("\n")
    val imageDescription get() = image?.description
    val linkArticleId get() = link?.linkArticleId
    val linkUrl get() = link?.linkUrl
}
