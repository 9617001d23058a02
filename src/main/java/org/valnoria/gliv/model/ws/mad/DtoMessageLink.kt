/*
 * Serializable link record holding properties, an article Uuid and a URL string, each defaulting
 * to null when absent from the input.
 */
package org.valnoria.gliv.model.ws.mad

import kotlinx.serialization.Serializable
import org.valnoria.gliv.model.data.Uuid

@Serializable
data class DtoMessageLink(
    val metaProperties: DtoProperties? = null,
    val linkArticleId: Uuid? = null,
    val linkUrl: String? = null,
)
