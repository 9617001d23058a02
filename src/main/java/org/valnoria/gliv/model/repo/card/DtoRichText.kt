/*
 * Serializable pair of an optional value and key, each null when absent from input.
 */
package org.valnoria.gliv.model.repo.card

import kotlinx.serialization.Serializable

@Serializable
data class DtoRichText(
    val value: String? = null,
    val key: String? = null,
)
