/*
 * Serializable pair of values: a string id plus a preview flag.
 */
package org.valnoria.gliv.model.data

import kotlinx.serialization.Serializable

@Serializable
data class RetrieveSwimContentVariables(
    val id: String,
    val isPreview: Boolean
)
