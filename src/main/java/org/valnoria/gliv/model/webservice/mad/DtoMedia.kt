/*
 * Holds one media record that kotlinx can serialize and Android can parcel, with every field
 * defaulting to null so any may be absent.
 */
package org.valnoria.gliv.model.webservice.mad

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * The thumbnail field nests another record of this type, and imageRenditions reads only one level
 * down; an empty rendition list there still wins, yielding an empty string instead of the URL
 * fallback.
 */
@Serializable
@Parcelize
data class DtoMedia(
  val metaProperties: DtoProperties? = null,
  val assetID: String? = null,
  val caption: String? = null,
  val description: String? = null,
  val distributionUrl: String? = null,
  val durationms: Long? = null,
  val hlsDistributionUrl: String? = null,
  val renditionStrings: List<String>? = null,
  val thumbnail: DtoMedia? = null,
  val thumbnailUrl: String? = null,
  val title: String? = null,
  val videoStillUrl: String? = null,
) : Parcelable {

  // Newline-separated renditions (thumbnail's first), else a single 1x1 rendition of the still or thumbnail URL
  val imageRenditions: String?
    get() = (thumbnail?.renditionStrings ?: renditionStrings)?.joinToString("\n") ?: (videoStillUrl?.let { "1x1,$it" } ?: thumbnailUrl?.let { "1x1,$it" })
}
