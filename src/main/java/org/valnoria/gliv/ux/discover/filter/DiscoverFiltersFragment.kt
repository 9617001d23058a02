/*
 * Runs the discover feed filter screen: it inflates a data-bound layout, attaches the shared view
 * model to it, and listens on the view model's channel for navigation actions. The layout reads
 * and edits filter state through the view model. The fragment itself only forwards personalization
 * requests to the preferences deep link and calls applyFilter when the screen stops.
 */
package org.valnoria.gliv.ux.discover.filter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import org.valnoria.gliv.R
import org.valnoria.gliv.databinding.FragmentDiscoverFiltersBinding
import org.valnoria.gliv.ux.profile.feedprefs.PreferencesOrigin

@AndroidEntryPoint
class DiscoverFiltersFragment : BaseToolbarDataBindingFragment<FragmentDiscoverFiltersBinding>() {

    /**
     * Scoped to the host activity, so filter state outlives this fragment and is the same instance
     * other fragments of that activity get.
     */
    private val viewModel: DiscoverFiltersViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DataBindingUtil.inflate(inflater, R.layout.fragment_discover_filters, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Lets LiveData used in the layout's binding expressions update the views; without an
        // owner those bindings would not observe changes.
        binding.lifecycleOwner = this
        binding.viewModel = viewModel

        setupEventChannel()
    }

    // Reacts to one-off navigation events sent by the view model while the view is started.
    private fun setupEventChannel() = viewModel.apply {
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // Iterating suspends until the next action arrives; the loop ends only when the
            // channel closes or the view's scope is cancelled.
            for (action in viewModelChannel) {
                when (action) {
                    is DiscoverFiltersViewModel.DiscoverFiltersAction.PersonalizationSettings -> navigateSafely(
                        deepLinks.discoverPreferences(PreferencesOrigin.FEED)
                    )
                }
            }
        }
    }

    override fun onStop() {
        // Called before super.onStop so current selections are applied every time the screen
        // stops, including when leaving it by back navigation.
        viewModel.applyFilter()
        super.onStop()
    }

    override val screenName = "Discover Feed Filter"

    override val navigationId = R.drawable.ic_arrow_back_24
    override val titleId = R.string.discover_filters_page_title
}
