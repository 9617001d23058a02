/*
 * Serializable wrapper around one optional media item, null when absent.
 */
package org.valnoria.gliv.model.webservice.mad

import kotlinx.serialization.Serializable

@Serializable
data class DtoFigure(

    val item: DtoMedia? = null,

    )
