/*
 * Holds a message link: optional metadata, a linked article id and a URL.
 */
package org.valnoria.gliv.model.webservice.mad

import kotlinx.serialization.Serializable
import org.valnoria.gliv.model.data.Uuid

/**
 * Every field defaults to null, so input that omits a key still deserializes.
 */
@Serializable
data class DtoMessageLink(
    val metaProperties: DtoProperties? = null,
    val linkArticleId: Uuid? = null,
    val linkUrl: String? = null
)
