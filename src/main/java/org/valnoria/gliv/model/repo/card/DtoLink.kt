/*
 * Carries a link's description, text, URL and optional metadata, and flattens them to and from an
 * Android Parcel; the creator must read fields in the same order writeToParcel writes them.
 */
package org.valnoria.gliv.model.repo.card

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable
import org.valnoria.gliv.model.ws.mad.DtoProperties

/**
 * Holds link data
 */

@Serializable
data class DtoLink(
        val metaProperties: DtoProperties? = null,
        val linkDescription: String? = null,
        val linkText: String? = null,
        val linkUrl:  String? = null
        ) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A leading int flag (1 present, 0 absent) tells the reader whether nested metadata bytes
        // follow.
        if (metaProperties != null) {
            parcel.writeInt(1)
            metaProperties.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        // The strings go after the metadata block, and writeString accepts null, so absent values
        // survive the round trip.
        parcel.writeString(linkDescription)
        parcel.writeString(linkText)
        parcel.writeString(linkUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DtoLink> = object : Parcelable.Creator<DtoLink> {
            override fun createFromParcel(parcel: Parcel): DtoLink {
                // Any nonzero flag means metadata was written, and this read must come before the
                // strings to stay aligned.
                val ptyProperties = if (parcel.readInt() != 0) {
                    DtoProperties.CREATOR.createFromParcel(parcel)
                } else null
                val linkDescription = parcel.readString()
                val linkText = parcel.readString()
                val linkUrl = parcel.readString()

                return DtoLink(metaProperties = ptyProperties, linkDescription = linkDescription, linkText = linkText, linkUrl = linkUrl)
            }

            override fun newArray(size: Int): Array<DtoLink?> {
                return arrayOfNulls(size)
            }
        }
    }
}
