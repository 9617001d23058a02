/*
 * Shows Material date and time pickers from a FragmentActivity and hands the chosen values to
 * callbacks as LocalDate and LocalTime. Dates travel to and from the date picker as epoch
 * milliseconds at UTC start of day, the form the picker selects and validates. Optional min and
 * max dates become a validator that limits which days can be picked. The combined helpers chain
 * two pickers: the second one opens only from the first one's positive button, so cancelling the
 * first skips both callbacks.
 */
package org.valnoria.gliv.ui.util

import androidx.fragment.app.FragmentActivity
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.DateValidatorPointBackward
import com.google.android.material.datepicker.DateValidatorPointForward
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.timepicker.MaterialTimePicker
import java.time.Instant
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneOffset
import org.valnoria.mobile.material.DateValidatorEnabledRange

object DateTimePickerUtil {
    fun showDatePicker(
        activity: FragmentActivity,
        initialDate: LocalDate?,
        minDate: LocalDate? = null,
        maxDate: LocalDate? = null,
        callback: (date: LocalDate) -> Unit,
    ) {
        // epoch millis at UTC start of day, as the date picker expects
        val initialDateTimestamp = initialDate?.atStartOfDay(ZoneOffset.UTC)?.toInstant()?.toEpochMilli()
        // A null bound stays null here and decides which validator branch below applies.
        val minDateTimestamp = minDate?.atStartOfDay(ZoneOffset.UTC)?.toInstant()?.toEpochMilli()
        val maxDateTimestamp = maxDate?.atStartOfDay(ZoneOffset.UTC)?.toInstant()?.toEpochMilli()

        val constraintsBuilder: CalendarConstraints.Builder = CalendarConstraints.Builder()
        // Both bounds use the range validator; a single bound uses the matching point validator,
        // open on the other side; with no bounds every day stays enabled.
        if (minDateTimestamp != null && maxDateTimestamp != null) {
            constraintsBuilder.setValidator(DateValidatorEnabledRange(minDateTimestamp, maxDateTimestamp))
        }
        else if (minDateTimestamp != null) {
            constraintsBuilder.setValidator(DateValidatorPointForward.from(minDateTimestamp))
        }
        else if (maxDateTimestamp != null) {
            constraintsBuilder.setValidator(DateValidatorPointBackward.before(maxDateTimestamp))
        }
        val constraints: CalendarConstraints = constraintsBuilder.build()

        val picker = MaterialDatePicker.Builder.datePicker()
            .setSelection(initialDateTimestamp)
            .setCalendarConstraints(constraints)
            .build()
        // The selection is UTC midnight in millis, so it is read back at UTC; reading it in a zone
        // west of UTC would give the previous day.
        picker.addOnPositiveButtonClickListener { selection -> callback(Instant.ofEpochMilli(selection).atOffset(ZoneOffset.UTC).toLocalDate()) }
        picker.show(activity.supportFragmentManager, picker.toString())
    }

    fun showTimePicker(
        activity: FragmentActivity,
        initialTime: LocalTime?,
        callback: (time: LocalTime) -> Unit,
    ) {
        val builder = MaterialTimePicker.Builder()
        // Without an initial time, the picker shows the builder's own default hour and minute.
        if (initialTime != null) {
            builder
                .setHour(initialTime.hour)
                .setMinute(initialTime.minute)
        }
        val picker = builder.build()

        picker.addOnPositiveButtonClickListener {
            // Hour and minute are read from the picker when the positive button is clicked, so the
            // resulting time always has zero seconds.
            val updatedTime = LocalTime.of(picker.hour, picker.minute)
            callback(updatedTime)
        }
        picker.show(activity.supportFragmentManager, picker.toString())
    }

    fun showDateTimePicker(
        activity: FragmentActivity,
        initialDate: LocalDate?,
        initialTime: LocalTime?,
        minDate: LocalDate? = null,
        maxDate: LocalDate? = null,
        setDate: (date: LocalDate) -> Unit,
        setTime: (time: LocalTime) -> Unit,
    ) {
        // setDate runs before the time picker opens, so the date is kept even if the time picker
        // is then cancelled.
        showDatePicker(activity, initialDate, minDate, maxDate) { updatedDate ->
            setDate(updatedDate)
            showTimePicker(activity, initialTime, setTime)
        }
    }

    fun showTimeDatePicker(
        activity: FragmentActivity,
        initialTime: LocalTime?,
        initialDate: LocalDate?,
        minDate: LocalDate? = null,
        maxDate: LocalDate? = null,
        setTime: (time: LocalTime) -> Unit,
        setDate: (date: LocalDate) -> Unit,
    ) {
        // Mirrors showDateTimePicker in the opposite order: setTime is applied first, then the
        // date picker opens with the same bounds.
        showTimePicker(activity, initialTime) { updatedTime ->
            setTime(updatedTime)
            showDatePicker(activity, initialDate, minDate, maxDate, setDate)
        }
    }
}
