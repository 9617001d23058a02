/*
 * Shows the today-filter screen: it inflates a data-bound layout and gives the binding the view
 * model plus a list adapter built from this fragment and that view model. An analytics event is
 * posted each time the screen stops, and the done menu action goes to the same onNavigationClicked
 * handler.
 */
package org.valnoria.gliv.ux.today.filter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import org.valnoria.gliv.R
import org.valnoria.gliv.databinding.FragmentTodayFiltersBinding
import org.valnoria.gliv.ui.base.BaseFragment

@AndroidEntryPoint
class TodayFiltersFragment : BaseFragment() {
    override val titleId: Int = R.string.today_filters_page_title
    override val navigationId: Int = R.drawable.ic_lds_arrow_back_24dp
    override val screenName: String = "today-filter"

    private val viewModel: TodayFiltersViewModel by viewModels()
    /**
     * Lazy, so the adapter is first built inside onCreateView, when it is assigned to the recycler
     * view.
     */
    private val adapter: TodayFilterAdapter by lazy { TodayFilterAdapter(this, viewModel) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding is stored in the base class's field as a general type, so each use below
        // casts it back to this layout's binding class.
        _binding = DataBindingUtil.inflate(inflater, R.layout.fragment_today_filters, container, false)
        (binding as FragmentTodayFiltersBinding).viewModel = viewModel
        (binding as FragmentTodayFiltersBinding).recyclerView.adapter = adapter
        return (binding as FragmentTodayFiltersBinding).root
    }

    override fun onStop() {
        super.onStop()
        // This fires on every onStop, including when the app goes to the background, not only when
        // the user leaves the screen.
        analytics.postEvent("today-filter-save")
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_done -> {
                // Done is handled by onNavigationClicked and reported as consumed by returning
                // true; any other item falls through to the base class.
                onNavigationClicked()
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }
}
