/*
 * Serializable track holding optional metadata, item and number, exposing an id derived from the
 * metadata.
 */
package org.valnoria.gliv.model.data

import kotlinx.serialization.Serializable
import org.valnoria.gliv.model.webservice.mad.DtoTrackItem
import org.valnoria.gliv.util.ext.preferEmpty

@Serializable
data class DtoTrack(
    val metaProperties: DtoProperties? = null,
    val trackItem: DtoTrackItem? = null,
    val trackNumber: Int? = null,
) {
    /**
     * Recomputed on each read with no backing field, so it is neither serialized nor part of
     * equals or copy.
     */
    val id: String get() = metaProperties?.id?.toString().preferEmpty()
}
