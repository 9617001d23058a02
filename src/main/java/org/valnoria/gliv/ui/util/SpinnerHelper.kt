/*
 * Wraps a Spinner as its selection listener and reports only changes of position, remembering the
 * last one in lastPosition. Programmatic selections update lastPosition first, so the callback
 * they trigger matches it and stays silent.
 */
package org.valnoria.gliv.ui.util

import android.view.View
import android.widget.AdapterView
import android.widget.Spinner
import android.widget.SpinnerAdapter

class SpinnerHelper(val spinner: Spinner) : AdapterView.OnItemSelectedListener {
    private var lastPosition = spinner.selectedItemPosition
    var onItemSelected: (position: Int) -> Unit = {}

    val selectedItemPosition: Int
        get() = lastPosition

    init {
        spinner.onItemSelectedListener = this
    }

    var adapter: SpinnerAdapter?
        get() = spinner.adapter
        set(value) {
            spinner.adapter = value
            var selection = -1
            value?.also {
                // Only a positive index inside the new adapter is restored. With lastPosition 3, a
                // count of 5 reselects 3, while a count of 2 falls through and rereads the
                // spinner.
                if (lastPosition > 0 && lastPosition < it.count) {
                    selection = lastPosition
                    spinner.setSelection(selection)
                }
            }
            if (selection == -1) {
                lastPosition = spinner.selectedItemPosition
            }
        }

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        if (position != lastPosition) {
            lastPosition = position
            onItemSelected.invoke(position)
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
        // Resetting to -1 makes the next selection of any index count as a change.
        lastPosition = -1
    }

    fun setSelection(position: Int, animate: Boolean = false) {
        lastPosition = position
        spinner.setSelection(lastPosition, animate)
    }
}
