package org.valnoria.mobile.material

import android.os.Parcel
import android.os.Parcelable
import com.google.android.material.datepicker.CalendarConstraints

/**
 * A [CalendarConstraints.DateValidator] that validates dates between an inclusive date range with which one
 * can set. This is useful to limit a calendar to date ranges that make sense with specific data
 * points or range restrictions.
 *
 * @param startDateMillis The lower-bound (inclusive) timestamp in milliseconds for the valid date range.
 * @param endDateMillis   The upper-bound (inclusive) timestamp in milliseconds for the valid date range.
 */
class DateValidatorEnabledRange(
  private val startDateMillis: Long,
  private val endDateMillis: Long
) :
  CalendarConstraints.DateValidator, Parcelable {

  /**
   * Validates if the timestamp is within the range of [startDateMillis] (inclusive) and
   * [endDateMillis] (inclusive).
   *
   * @param date timestamp being validated
   */
  override fun isValid(date: Long): Boolean {
    // If startDateMillis exceeds endDateMillis, no date passes and the whole calendar is disabled.
    return startDateMillis <= date && date <= endDateMillis
  }

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(out: Parcel, flags: Int) {
    // Field order here is the wire format; createFromParcel must read the same longs in the same
    // sequence.
    out.writeLong(startDateMillis)
    out.writeLong(endDateMillis)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<DateValidatorEnabledRange> =
      object : Parcelable.Creator<DateValidatorEnabledRange> {
        override fun createFromParcel(parcel: Parcel): DateValidatorEnabledRange {
          // Kotlin evaluates arguments left to right, so the first readLong fills startDateMillis
          // and the second endDateMillis, matching the order writeToParcel writes them.
          return DateValidatorEnabledRange(parcel.readLong(), parcel.readLong())
        }

        override fun newArray(size: Int): Array<DateValidatorEnabledRange?> {
          return arrayOfNulls(size)
        }
      }
  }
}
