/*
 * Models a serializable message; each field defaults to null, so a payload missing any key still
 * decodes.
 */
package org.valnoria.gliv.model.webservice.mad

import kotlinx.serialization.Serializable

@Serializable
data class DtoMessage(
    val metaProperties: DtoProperties? = null,
    val title: String? = null,
    val description: String? = null,
    val image: DtoMessageImage? = null,
    val link: DtoMessageLink? = null,
)
