/*
 * Holds one action record that can be both serialized and passed as a Parcelable, with every
 * constructor field optional and defaulting to null. At construction, its model string is derived
 * from metaProperties through preferEmpty.
 */
package org.valnoria.gliv.model.repo.card

import android.os.Parcelable
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import org.valnoria.gliv.model.data.ext.preferEmpty
import org.valnoria.gliv.model.ws.mad.DtoProperties

/**
 * The suppression lets the companion constants keep their lower camel case names.
 */
@Suppress("ConstPropertyName")
@Parcelize
@Serializable
data class DtoAction(
    val metaProperties: DtoProperties? = null,
    val goalFeatures: List<DtoNoteItem>? = null,
    val image: DtoMedia? = null,
    val links: List<DtoLink>? = null,
    val location: String? = null,
    val purpose: String? = null,
    val title: String? = null,
) : Parcelable {
    // Serialized, but not written to the parcel; rebuilt from metaProperties instead
    @IgnoredOnParcel
    val model: String = metaProperties?.model.preferEmpty()

    /**
     * These constants name kinds of action, but nothing in this class compares them with model or
     * any other field.
     */
    companion object {
        const val goalAction = "goalAction"
        const val activityAction = "activityAction"
        const val impressionAction = "impressionAction"
    }
}
