/*
 * Decoded page of DtoSwim items: limit and offset default to 0 when absent, while total and
 * correlationToken must be present.
 */
package org.valnoria.gliv.model.webservice.content

import kotlinx.serialization.Serializable

import org.valnoria.gliv.model.data.DtoSwim

@Serializable
data class ContentResponseSwim(
  val data: List<DtoSwim>,
  val limit: Int = 0,
  val offset: Int = 0,
  val total: Int,
  val correlationToken: String,
)
