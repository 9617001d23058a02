/*
 * Wraps one int, bases equality and hash only on it, and writes it to a parcel as a single int.
 * CREATOR is a zzg.
 */
package com.google.android.libraries.places.widget.model

import android.os.Parcel
import android.os.Parcelable

import kotlin.jvm.JvmField

/**
 * Parcelable value wrapping a single int.
 */
class zzh(
    private val zza: Int) : Parcelable {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is zzh) {
            return false
        }
        return zza == other.zza
    }

    override fun hashCode(): Int {
        // An Int's hashCode is the value itself, so 7 hashes to 7.
        return zza.hashCode()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(zza)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        /**
         * Exposed as a static field for Parcelable lookup.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<zzh> = zzg()
    }
}
