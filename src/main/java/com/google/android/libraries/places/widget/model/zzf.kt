/*
 * Holds a nullable zzc, name, zzh and label, and writes them to a parcel in that order. The static
 * CREATOR, a zze, reads them back in the same order, so both sides must change together.
 */
package com.google.android.libraries.places.widget.model

import android.os.Parcel
import android.os.Parcelable

import kotlin.jvm.JvmField

/**
 * Parcelable value holding a [zzc], two strings and a [zzh].
 */
class zzf(location: zzc?, name: String?, style: zzh?, label: String?) :
  Parcelable {
  private val zza: zzc?

  private val zzb: String?

  private val zzc: zzh?

  private val zzd: String?

  fun zza(): zzc? {
    return zza
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    return other is zzf &&
      zza === other.zza &&
      zzb == other.zzb &&
      zzc == other.zzc &&
      zzd == other.zzd
  }

  override fun hashCode(): Int {
    // Null fields count as 0, and each step multiplies the running result by 31 before adding. For
    // example, all four null gives 0.
    var result = zza?.hashCode() ?: 0
    result = 31 * result + (zzb?.hashCode() ?: 0)
    result = 31 * result + (zzc?.hashCode() ?: 0)
    result = 31 * result + (zzd?.hashCode() ?: 0)
    return result
  }

  /**
   * A zzc or zzh write is matched by a readParcelable in zze, and each string by a readString.
   * Reordering these calls would shift every later read.
   */
  override fun writeToParcel(pc: Parcel, i: Int) {
    pc.writeParcelable(zza, i)
    pc.writeString(zzb)
    pc.writeParcelable(zzc, i)
    pc.writeString(zzd)
  }

  /**
   * Returning 0 declares that the written contents hold no file descriptors.
   */
  override fun describeContents(): Int {
    return 0
  }

  init {
    this.zza = location
    this.zzb = name
    this.zzc = style
    this.zzd = label
  }

  companion object {
    /**
     * JvmField makes CREATOR a static field, which is how the Android Parcelable mechanism looks
     * it up.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<zzf> = zze()

  }
}
