/*
 * Serializable link record; each field defaults to null, so missing keys still decode.
 */
package org.valnoria.gliv.model.data

import kotlinx.serialization.Serializable

@Serializable
data class DtoMessageLink(
    val metaProperties: DtoProperties? = null,
    val linkArticleId: Uuid? = null,
    val linkUrl: String? = null,
)
