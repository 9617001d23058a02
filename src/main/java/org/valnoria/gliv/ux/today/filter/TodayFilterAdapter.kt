/*
 * Shows filter entries in a RecyclerView, using each entry's layout resource as its view type so
 * one holder class can inflate every kind of row. On bind, widget state is first copied from the
 * entry into the row, and then the holder binds the lifecycle owner, view model and entry. Spinner
 * rows get a new adapter over all FilterRange values on every bind, start at the entry's range and
 * send each pick back to the view model.
 */
package org.valnoria.gliv.ux.today.filter

import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.CheckBox
import android.widget.Switch
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import fr.ganfra.materialspinner.MaterialSpinner
import org.valnoria.gliv.R
import org.valnoria.gliv.model.data.FilterRange
import org.valnoria.gliv.ui.util.RecyclerBindingHolder
import org.valnoria.gliv.ui.util.SpinnerHelper
import org.valnoria.gliv.ui.util.SpinnerItem

class TodayFilterAdapter(
    private val lifecycleOwner: LifecycleOwner,
    private val viewModel: TodayFiltersViewModel
) : ListAdapter<BaseFilterItem, TodayFilterAdapter.FilterHolder>(FilterDiffCallback()) {

    /**
     * The layout id is returned as the view type, so it reaches onCreateViewHolder as layoutId and
     * is inflated directly.
     */
    override fun getItemViewType(position: Int) = getItem(position).layoutId

    override fun onCreateViewHolder(parent: ViewGroup, layoutId: Int): FilterHolder {
        return FilterHolder(layoutId, parent)
    }

    override fun onBindViewHolder(holder: FilterHolder, position: Int) {
        val filterItem = getItem(position)
        bindMediaHolder(holder, filterItem)
        holder.bind(lifecycleOwner, viewModel, filterItem)
    }

    private fun bindMediaHolder(holder: FilterHolder, filterItem: BaseFilterItem) {
        // Each branch looks up its widget by id, so the entry's layout must contain that id.
        if (filterItem is CheckboxFilterItem) {
            val box = holder.itemView.findViewById<CheckBox>(R.id.checkbox)
            box.isChecked = filterItem.checked
        } else if (filterItem is SwitchFilterItem) {
            val switch = holder.itemView.findViewById<Switch>(R.id.switchToggle)
            switch.isChecked = filterItem.checked
        } else if (filterItem is SpinnerFilterItem) {
            val context = holder.itemView.context
            val array = FilterRange.values()

            // Basic Spinner
            val spinnerItems = array.map{ SpinnerItem(context.getString(it.stringId), it) }

            val spinner = holder.itemView.findViewById<MaterialSpinner>(R.id.materialSpinner)

            val spinnerHelper = SpinnerHelper(spinner)

            val arrayAdapter = ArrayAdapter(context, android.R.layout.simple_spinner_item, spinnerItems)
            arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)

            spinnerHelper.setAdapter(arrayAdapter)
            // Spinner items follow FilterRange.values() order, so the range's ordinal is its
            // position; for example, the third value selects position 2.
            spinnerHelper.setSelection(filterItem.dateRange.ordinal)
            spinnerHelper.setOnItemSelected { position ->
                viewModel.onSpinnerChange(filterItem, position)
            }
        }
    }

    class FilterHolder(layoutId: Int, parent: ViewGroup) : RecyclerBindingHolder<ViewDataBinding>(layoutId, parent)


    class FilterDiffCallback : DiffUtil.ItemCallback<BaseFilterItem>() {
        /**
         * Both checks use ==, so the result depends on how the items define equals, and contents
         * match exactly when the items match.
         */
        override fun areContentsTheSame(oldItem: BaseFilterItem, newItem: BaseFilterItem): Boolean {
            return areItemsTheSame(oldItem, newItem)
        }

        override fun areItemsTheSame(oldItem: BaseFilterItem, newItem: BaseFilterItem): Boolean {
            return oldItem == newItem
        }
    }
}
