/*
 * Rebuilds a zzf from a parcel by reading a zzc, a string, a zzh and a second string in that
 * order. It then hands the four values, null or not, to a zzd call chain that ends in zze().
 */
package com.google.android.libraries.places.widget.model

import android.os.Build
import android.os.Parcel
import android.os.Parcelable

/**
 * Creator that reads a [zzf] from a parcel in the same order as [zzf.writeToParcel] writes it.
 */
class zze : Parcelable.Creator<zzf> {
  override fun createFromParcel(parcel: Parcel): zzf {
    // Android 13 (API 33) and later take the typed readParcelable overload. Older versions use the
    // class-loader-only form, which is deprecated from API 33.
    val location =
      if (Build.VERSION.SDK_INT >= 33) {
        parcel.readParcelable(
          zzc::class.java.classLoader,
          zzc::class.java
        )
      } else {
        parcel.readParcelable<zzc>(zzc::class.java.classLoader)
      }
    val name = parcel.readString()
    val style =
      if (Build.VERSION.SDK_INT >= 33) {
        parcel.readParcelable(zzh::class.java.classLoader, zzh::class.java)
      } else {
        parcel.readParcelable<zzh>(zzh::class.java.classLoader)
      }
    val label = parcel.readString()
    return zzd()
      .zza(location)
      .zzb(name)
      .zzc(style)
      .zzd(label)
      .zze()
  }

  /**
   * Returns an array of i nulls, so zero gives an empty array.
   */
  override fun newArray(i: Int): Array<zzf?> {
    return arrayOfNulls(i)
  }
}
