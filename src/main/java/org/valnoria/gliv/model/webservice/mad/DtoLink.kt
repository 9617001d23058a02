/*
 * Carries one link's text, description, URL and optional metadata for kotlinx serialization and
 * Android parcels.
 */
package org.valnoria.gliv.model.webservice.mad

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so JSON that omits a key still decodes.
 */
@Parcelize
@Serializable
data class DtoLink(
    val metaProperties: DtoProperties? = null,
    val linkDescription: String? = null,
    val linkText: String? = null,
    val linkUrl: String? = null,
): Parcelable
