/*
 * Serializable performer record holding gender, name, preferred name and nested metadata
 * properties.
 */
package org.valnoria.gliv.model.repo.card

import kotlinx.serialization.Serializable
import org.valnoria.gliv.model.ws.mad.DtoProperties

/**
 * Every field defaults to null, so input missing any key still decodes.
 */
@Serializable
data class DtoPerformer(
    val metaProperties: DtoProperties? = null,
    val gender: String? = null,
    val name: String? = null,
    val preferredName: String? = null
)
