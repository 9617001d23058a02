/*
 * Builds the rows of the today-filter screen and saves the user's changes to preferences. On
 * creation it asks the user API, on the IO dispatcher, whether the user has children, then on the
 * main thread publishes headers, switches and a range spinner into an observable field that the
 * layout binding reads. The toggle and spinner callbacks change the row in place and save the
 * matching preference, chosen by the row's text resource id.
 */
package org.valnoria.gliv.ux.today.filter

import androidx.databinding.ObservableField
import androidx.hilt.lifecycle.ViewModelInject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.valnoria.gliv.R
import org.valnoria.gliv.model.api.TodayApi
import org.valnoria.gliv.model.api.UserApi
import org.valnoria.gliv.model.data.FilterRange
import org.valnoria.gliv.model.pref.UserPrefs
import org.valnoria.gliv.ui.base.BaseViewModel

class TodayFiltersViewModel @ViewModelInject constructor(
    private val todayApi: TodayApi,
    userApi: UserApi,
    private val userPrefs: UserPrefs
) : BaseViewModel<Unit>() {

    /**
     * Holds null until the init coroutine has finished, so bound views get no list at first.
     */
    val items = ObservableField<List<BaseFilterItem>>()

    init {
        launch(Dispatchers.Main) {
            // The blocking lookup runs off the main thread, and its result decides whether the
            // children switch is added.
            val showChildren = withContext(Dispatchers.IO) {
                userApi.hasChildren()
            }

            items.set(ArrayList<BaseFilterItem>().apply {
                add(HeaderFilterItem(R.string.today_filter_section_type))
                add(
                    SwitchFilterItem(
                        textId = R.string.today_filter_action_completed,
                        checked = userPrefs.filterShowCompleted ?: true
                    )
                )
                // With children the list has five rows (header, completed, children, header,
                // range); without children it has four.
                if (showChildren) {
                    add(
                        SwitchFilterItem(
                            textId = R.string.today_filter_action_children_activities,
                            checked = userPrefs.filterShowChildrenActivities ?: true
                        )
                    )
                }

                add(HeaderFilterItem(R.string.today_filter_section_options))
                add(
                    SpinnerFilterItem(
                        textId = R.string.today_filter_action_range,
                        dateRange = userPrefs.filterShowRange ?: UserPrefs.DEFAULT_RANGE
                    )
                )

            })
        }
    }

    fun onFilterChange(item: BaseFilterItem, checked: Boolean) {
        // Items that are not ToggleFilterItem are ignored.
        if (item is ToggleFilterItem) {
            item.checked = checked
            // A toggle whose text id matches neither branch changes only in memory and is not
            // saved.
            when (item.textId) {
                R.string.today_filter_action_children_activities -> userPrefs.filterShowChildrenActivities = checked
                R.string.today_filter_action_completed -> userPrefs.filterShowCompleted = checked
            }
        }
    }

    fun onSpinnerChange(item: BaseFilterItem, index: Int) {
        val spinnerItem = item as? SpinnerFilterItem
        spinnerItem?.let {
            // The spinner position is used directly as an index into FilterRange.values(), so the
            // positions must follow the enum's declaration order, and the index must be less than
            // values().size.
            it.dateRange = FilterRange.values()[index]
            when (it.textId) {
                R.string.today_filter_action_range -> {
                    userPrefs.filterShowRange = it.dateRange
                    // After the range is saved, the currently focused date, if there is one, is
                    // passed again to focusSet; if no date is focused, nothing is re-set.
                    val focusedDate = todayApi.dateFocusFlow.value
                    focusedDate?.let { localDate -> todayApi.focusSet(localDate)
                    }
                }

            }
        }
    }

}
