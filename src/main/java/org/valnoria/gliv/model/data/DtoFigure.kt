package org.valnoria.gliv.model.data

import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so a figure with no media item still deserializes.
 */
@Serializable
data class DtoFigure(
  val item: DtoMedia? = null
)
