/*
 * Gathers in one object what the reminder detail screen reads and what it can trigger. It holds
 * read-only StateFlows for the title, time, start date, repeat rule, end settings, selected dates
 * and the last and next reminder dates, plus the note item id and the callbacks for progress
 * changes, leaving and deletion. The class exposes no mutable state, so callers can only read
 * values from the flows and act through the callbacks. equals, hashCode and toString are written
 * by hand over every constructor property.
 */
package org.valnoria.gliv.ux.reminder.detail

import kotlinx.coroutines.flow.StateFlow
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalTime
import org.valnoria.gliv.model.data.ReminderEnd
import org.valnoria.gliv.model.data.ReminderRepeat
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.mobile.date.DateRange

/**
 * A plain class whose three overrides reproduce data class behaviour over the same eighteen
 * properties. onLeave, onReminderDelete and onShowDialogDelete each receive a () -> Unit argument;
 * what they do with it is left to whoever supplies them.
 */
class ReminderDetailState(
    val endAfterFlow: StateFlow<Int?>,
    val endDateFlow: StateFlow<LocalDate?>,
    val endTypeFlow: StateFlow<ReminderEnd?>,
    val lastReminderFlow: StateFlow<LocalDate?>,
    val nextReminderFlow: StateFlow<LocalDate?>,
    val noteItemId: Uuid,
    val repeatFlow: StateFlow<ReminderRepeat>,
    val selectedDatesFlow: StateFlow<List<LocalDate>>,
    val startFlow: StateFlow<LocalDate>,
    val timeFlow: StateFlow<LocalTime>,
    val titleFlow: StateFlow<String>,
    val onLeave: (() -> Unit) -> Unit,
    val onProgressClearAll: () -> Unit,
    val onProgressCompleteAll: () -> Unit,
    val onProgressToggleDate: (LocalDate) -> Unit,
    val onProgressToggleRange: (DateRange) -> Unit,
    val onReminderDelete: (() -> Unit) -> Unit,
    val onShowDialogDelete: (() -> Unit) -> Unit,
) {
    /**
     * Flows and lambdas are compared with their own equals. Separately created lambdas usually
     * compare unequal, so a state rebuilt with fresh callbacks differs even when every flow is the
     * same instance.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ReminderDetailState) return false

        return endAfterFlow == other.endAfterFlow &&
                endDateFlow == other.endDateFlow &&
                endTypeFlow == other.endTypeFlow &&
                lastReminderFlow == other.lastReminderFlow &&
                nextReminderFlow == other.nextReminderFlow &&
                noteItemId == other.noteItemId &&
                repeatFlow == other.repeatFlow &&
                selectedDatesFlow == other.selectedDatesFlow &&
                startFlow == other.startFlow &&
                timeFlow == other.timeFlow &&
                titleFlow == other.titleFlow &&
                onLeave == other.onLeave &&
                onProgressClearAll == other.onProgressClearAll &&
                onProgressCompleteAll == other.onProgressCompleteAll &&
                onProgressToggleDate == other.onProgressToggleDate &&
                onProgressToggleRange == other.onProgressToggleRange &&
                onReminderDelete == other.onReminderDelete &&
                onShowDialogDelete == other.onShowDialogDelete
    }

    /**
     * Folds all properties in the same order as equals, using a multiplier of 31, so equal states
     * always hash alike. For example, two fields hashing to 2 and 5 give 31 * 2 + 5 = 67. Int
     * overflow simply wraps, which does no harm to a hash.
     */
    override fun hashCode(): Int {
        var result = endAfterFlow.hashCode()
        result = 31 * result + endDateFlow.hashCode()
        result = 31 * result + endTypeFlow.hashCode()
        result = 31 * result + lastReminderFlow.hashCode()
        result = 31 * result + nextReminderFlow.hashCode()
        result = 31 * result + noteItemId.hashCode()
        result = 31 * result + repeatFlow.hashCode()
        result = 31 * result + selectedDatesFlow.hashCode()
        result = 31 * result + startFlow.hashCode()
        result = 31 * result + timeFlow.hashCode()
        result = 31 * result + titleFlow.hashCode()
        result = 31 * result + onLeave.hashCode()
        result = 31 * result + onProgressClearAll.hashCode()
        result = 31 * result + onProgressCompleteAll.hashCode()
        result = 31 * result + onProgressToggleDate.hashCode()
        result = 31 * result + onProgressToggleRange.hashCode()
        result = 31 * result + onReminderDelete.hashCode()
        result = 31 * result + onShowDialogDelete.hashCode()
        return result
    }

    /**
     * Interpolates each property's own toString, so flows and lambdas print as objects rather than
     * as the flows' current values.
     */
    override fun toString(): String {
        return "ReminderDetailState(endAfterFlow=$endAfterFlow, endDateFlow=$endDateFlow, endTypeFlow=$endTypeFlow, lastReminderFlow=$lastReminderFlow, nextReminderFlow=$nextReminderFlow, noteItemId=$noteItemId, repeatFlow=$repeatFlow, selectedDatesFlow=$selectedDatesFlow, startFlow=$startFlow, timeFlow=$timeFlow, titleFlow=$titleFlow, onLeave=$onLeave, onProgressClearAll=$onProgressClearAll, onProgressCompleteAll=$onProgressCompleteAll, onProgressToggleDate=$onProgressToggleDate, onProgressToggleRange=$onProgressToggleRange, onReminderDelete=$onReminderDelete, onShowDialogDelete=$onShowDialogDelete)"
    }
}
