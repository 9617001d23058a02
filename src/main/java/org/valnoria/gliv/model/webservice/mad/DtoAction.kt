/*
 * Holds one action record that kotlinx.serialization fills from JSON, and moves it across Android
 * Parcels with a hand-written Parcelable. writeToParcel and CREATOR.createFromParcel must handle
 * the fields in the same order. The order is four nullable nested fields, each preceded by an int
 * flag (0 for null, 1 for present) and, for lists, a size, then three strings.
 */
package org.valnoria.gliv.model.webservice.mad

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import kotlinx.serialization.Serializable
import org.valnoria.gliv.util.ext.preferEmpty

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
    /**
     * Reads the model from metaProperties; when metaProperties is null, preferEmpty receives null.
     */
    val model get() = metaProperties?.model.preferEmpty()

    companion object {
        // JvmField exposes CREATOR as a static field, which is where Android looks for a
        // Parcelable's creator.
        @JvmField
        val CREATOR = object : Parcelable.Creator<DtoAction> {
            // Each flag is read before its value, matching writeToParcel; if one side changes
            // alone, every later read is misaligned.
            override fun createFromParcel( parcel: Parcel) = DtoAction(
                metaProperties = if (parcel.readInt() == 0) null else parcelableCreator<DtoProperties>().createFromParcel(parcel),
                goalFeatures = if (parcel.readInt() == 0) null else mutableListOf<DtoNoteItem>().apply { repeat(parcel.readInt()) { add(parcelableCreator<DtoNoteItem>().createFromParcel(parcel)) } },
                image = if (parcel.readInt() == 0) null else parcelableCreator<DtoMedia>().createFromParcel(parcel),
                links = if (parcel.readInt() == 0) null else mutableListOf<DtoLink>().apply { repeat(parcel.readInt()) { add(parcelableCreator<DtoLink>().createFromParcel(parcel)) } },
                location = parcel.readString(),
                purpose = parcel.readString(),
                title = parcel.readString()
            )
            override fun newArray(size: Int) = arrayOfNulls<DtoAction?>(size)
        }
    }

    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (metaProperties == null) dest.writeInt(0) else dest.writeInt(1).also { metaProperties.writeToParcel(dest, flags) }
        // A list of two features writes 1, then 2, then each item's own data; an empty list writes
        // 1 and 0 and reads back as empty, not null.
        if (goalFeatures == null) dest.writeInt(0) else dest.writeInt(1).also { dest.writeInt(goalFeatures.size).also { goalFeatures.forEach { it.writeToParcel(dest, flags) } } }
        if (image == null) dest.writeInt(0) else dest.writeInt(1).also { image.writeToParcel(dest, flags) }
        if (links == null) dest.writeInt(0) else dest.writeInt(1).also { dest.writeInt(links.size).also { links.forEach { it.writeToParcel(dest, flags) } } }
        // Parcel.writeString accepts null and readString returns it, so strings need no presence
        // flag.
        dest.writeString(location)
        dest.writeString(purpose)
        dest.writeString(title)
    }
}
