/*
 * Serializable card-retrieval filter arguments; the lists may be null, and showInjected defaults
 * to true.
 */
package org.valnoria.gliv.model.data

import kotlinx.serialization.Serializable

@Serializable
data class RetrieveCardsVariables(
    val personalTagIds: List<Uuid>?,
    val cardFilterTypes: List<String>?,
    val areaOfFocus: List<String>?,
    val isPreview: Boolean,
    val showInjected: Boolean = true,
)
