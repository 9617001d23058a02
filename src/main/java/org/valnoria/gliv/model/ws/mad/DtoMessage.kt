/*
 * Serializable message payload whose computed properties flatten the optional image and link
 * parts, yielding null when a part is absent.
 */
package org.valnoria.gliv.model.ws.mad

import kotlinx.serialization.Serializable
import org.valnoria.gliv.model.data.Uuid

@Serializable
data class DtoMessage(
    val metaProperties: DtoProperties? = null,
    val title: String? = null,
    val description: String? = null,
    val image: DtoMessageImage? = null,
    val link: DtoMessageLink? = null,
) {
    /**
     * Joins rendition strings with newlines, so "a" and "b" give "a\nb"; an empty list gives an
     * empty string, not null.
     */
    val renditions: String?
        get() = image?.renditionStrings?.joinToString("\n")

    val imageDescription: String?
        get() = image?.description

    val linkArticleId: Uuid?
        get() = link?.linkArticleId

    val linkUrl: String?
        get() = link?.linkUrl
}
