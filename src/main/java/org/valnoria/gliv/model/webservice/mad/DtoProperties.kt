/*
 * Holds a record's identifiers, model, publish date and favorite flag so it can be decoded from
 * serialized data and passed between Android components as a Parcelable.
 */
package org.valnoria.gliv.model.webservice.mad

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import org.valnoria.gliv.model.data.Uuid

/**
 * Every property defaults to null, so decoding treats each key as optional and a payload missing
 * any of them still succeeds.
 */
@Parcelize
@Serializable
data class DtoProperties(val id: Uuid? = null,
                         val rootId: Uuid? = null,
                         val model: String? = null,
                         val publishDate: String? = null,
                         val favorite: Boolean? = null) : Parcelable
