/*
 * Holds optional item properties that kotlinx.serialization can encode and that Android can pass
 * in a Parcel through a hand-written Parcelable. writeToParcel and createFromParcel must handle
 * the fields in the same order: id, rootId, model, publishDate, favorite.
 */
package org.valnoria.gliv.model.data

import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class DtoProperties(
    val id: Uuid? = null,
    val rootId: Uuid? = null,
    val model: String? = null,
    val publishDate: String? = null,
    val favorite: Boolean? = null,
) : Parcelable {

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: android.os.Parcelable.Creator<org.valnoria.gliv.model.data.DtoProperties> = object :
            android.os.Parcelable.Creator<org.valnoria.gliv.model.data.DtoProperties> {
            // Each Uuid or Boolean field is preceded by an int flag, where 0 means null. For
            // favorite, a written 1 then 0 reads back as false.
            override fun createFromParcel(parcel: android.os.Parcel) = DtoProperties(
                parcel.run { if (readInt() == 0) null else Uuid(readString()!!) },
                parcel.run { if (readInt() == 0) null else Uuid(readString()!!) },
                parcel.readString(),
                parcel.readString(),
                parcel.run { if (readInt() == 0) null else readInt() != 0 },
            )
            override fun newArray(size: Int) = arrayOfNulls<org.valnoria.gliv.model.data.DtoProperties>(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: android.os.Parcel, flags: Int) {
        parcel.run {
            // A null field writes only the 0 flag, so the reader must skip its value too.
            if (id == null) writeInt(0) else {
                writeInt(1)
                writeString(id.uuid)
            }
            if (rootId == null) writeInt(0) else {
                writeInt(1)
                writeString(rootId.uuid)
            }
            // Strings need no flag because Parcel.writeString accepts null and readString returns
            // it.
            writeString(model)
            writeString(publishDate)
            if (favorite == null) writeInt(0) else {
                writeInt(1)
                writeInt(if (favorite) 1 else 0)
            }
        }
    }
}
