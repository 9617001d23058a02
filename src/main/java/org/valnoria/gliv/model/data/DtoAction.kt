/*
 * Holds one action record that kotlinx serialization can decode and that Android can pass between
 * components as a Parcelable. writeToParcel writes the fields in constructor order, and CREATOR
 * reads them back in the same order, so any field change must be made in both places.
 */
package org.valnoria.gliv.model.data

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import kotlinx.serialization.Serializable
import org.valnoria.gliv.model.webservice.mad.DtoMedia
import org.valnoria.gliv.model.webservice.mad.DtoNoteItem
import org.valnoria.gliv.util.ext.preferEmpty

@Serializable
data class DtoAction(
    val metaProperties: DtoProperties? = null,
    val goalFeatures: List<DtoNoteItem>? = null,
    val image: DtoMedia? = null,
    val links: List<DtoLink>? = null,
    val location: String? = null,
    val purpose: String? = null,
    val title: String? = null
) : Parcelable {
    /**
     * Takes the model from metaProperties and runs the result through preferEmpty, even when
     * metaProperties is null.
     */
    val model
        get() = metaProperties?.model.preferEmpty()

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each nullable object or list starts with a flag: 0 for null, 1 for present. The reader
        // checks this flag before it reads anything else.
        if (metaProperties == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            metaProperties.writeToParcel(parcel, flags)
        }
        if (goalFeatures == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The size comes before the elements so the reader can rebuild the list with
            // List(size). Two goal features write 1, 2, then two item records.
            parcel.writeInt(goalFeatures.size)
            goalFeatures.forEach { it.writeToParcel(parcel, flags) }
        }
        if (image == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            image.writeToParcel(parcel, flags)
        }
        if (links == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(links.size)
            links.forEach { it.writeToParcel(parcel, flags) }
        }
        // Strings need no flag because Parcel.writeString records null itself.
        parcel.writeString(location)
        parcel.writeString(purpose)
        parcel.writeString(title)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        const val goalAction = "goalAction"
        const val activityAction = "activityAction"
        const val impressionAction = "impressionAction"

        @JvmField
        val CREATOR = object : Parcelable.Creator<DtoAction> {
            override fun createFromParcel(parcel: Parcel): DtoAction {
                // The arguments are positional and the reads run in write order, so this sequence
                // must match both the constructor and writeToParcel exactly.
                return DtoAction(
                    if (parcel.readInt() == 0) null else DtoProperties.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else List(parcel.readInt()) { parcelableCreator<DtoNoteItem>().createFromParcel(parcel) },
                    if (parcel.readInt() == 0) null else parcelableCreator<DtoMedia>().createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else List(parcel.readInt()) { DtoLink.CREATOR.createFromParcel(parcel) },
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<DtoAction?> {
                return arrayOfNulls(size)
            }
        }
    }
}
