/*
 * Serializable wrapper for an optional media item, null when absent.
 */
package org.valnoria.gliv.model.data

import kotlinx.serialization.Serializable
import org.valnoria.gliv.model.webservice.mad.DtoMedia

@Serializable
data class DtoFigure(
  val item: DtoMedia? = null
)
