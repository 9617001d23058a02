/*
 * Link data decoded by kotlinx.serialization and passed between Android components as a
 * Parcelable. writeToParcel and CREATOR must agree on field order: presence flag and properties,
 * then description, text and url.
 */
package org.valnoria.gliv.model.data

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class DtoLink(

  val metaProperties: DtoProperties? = null,
  val linkDescription: String? = null,
  val linkText: String? = null,
  val linkUrl: String? = null

) : Parcelable {

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    // A 0 or 1 flag tells the reader whether property data follows; 0 restores null.
    if (metaProperties == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      metaProperties.writeToParcel(dest, flags)
    }
    dest.writeString(linkDescription)
    dest.writeString(linkText)
    dest.writeString(linkUrl)
  }

  companion object {
    @JvmField
    val CREATOR = object : Parcelable.Creator<DtoLink> {
      // Reads fields in exactly the write order, so any change to writeToParcel must be mirrored
      // here.
      override fun createFromParcel(parcel: Parcel) = DtoLink(
        if (parcel.readInt() == 0) null else DtoProperties.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
      )

      override fun newArray(size: Int) = arrayOfNulls<DtoLink?>(size)
    }
  }
}
