/*
 * Shows a paged list of favorite card summaries and reacts to actions sent by the view model. The
 * view is inflated with data binding and bound to the view model and adapter. Two coroutines then
 * run while the fragment is at least STARTED. One feeds paging data into the adapter. The other
 * reads the view model's action channel and either opens sign-in or navigates to the clicked item.
 */
package org.valnoria.gliv.ux.discover.feed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import org.valnoria.gliv.R
import org.valnoria.gliv.model.data.asReference
import org.valnoria.gliv.ux.auth.SignInBrokerActivity
import org.valnoria.gliv.ux.discover.feed.FavoritesViewModel.FavoritesAction
import org.valnoria.mobile.ext.LifecycleGroup

@AndroidEntryPoint
class FavoritesFragment : Hilt_FavoritesFragment() {

    /**
     * Lazy, so the adapter is built on first use and receives the same viewModel instance that the
     * layout is bound to.
     */
    internal val cardSummaryAdapter: CardSummaryAdapter<FavoritesViewModel.FavoritesAction> by lazy {
        CardSummaryAdapter(this, viewModel)
    }

    private val viewModel: FavoritesViewModel by viewModels()

    override val titleId: Int = R.string.discover_page_title
    override val screenName: String = ""
    override val showNavBar: Boolean = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Passes false for attachToParent because the fragment manager adds the returned view to
        // the container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_favorites, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Binding expressions that use LiveData only update when the binding has a lifecycle
        // owner.
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        binding.cardSummaryRecycler.adapter = cardSummaryAdapter

        setupViewModelObservers()
    }

    override fun onResume() {
        super.onResume()

        // Reloads the paged list from its source every time the screen resumes, including the
        // first time it is shown.
        cardSummaryAdapter.refresh()
    }

    private fun setupViewModelObservers() {
        LifecycleGroup(this).apply {
            lifecycleOwner.lifecycleScope.launch {
                // The block is cancelled when the lifecycle drops below STARTED and restarts on
                // return, so collection pauses while the screen is stopped.
                lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    viewModel
                        .pagingDataFlow
                        .collect {
                            cardSummaryAdapter.submitData(it)
                        }
                }
            }
            lifecycleOwner.lifecycleScope.launch {
                lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // Reading from the channel takes each action out of it, so only one reader
                    // handles a given action.
                    for (action in viewModel.viewModelChannel) {
                        when (action) {
                            is FavoritesAction.SignIn ->
                                SignInBrokerActivity.startActivity(requireContext())
                            is FavoritesAction.ItemClicked -> {
                                // Items without a reference are not navigable
                                val reference = action.item.asReference
                                if (reference != null) {
                                    navigateSafely(
                                        SearchFragmentDirections.actionSwimNative(
                                            reference
                                        )
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }

}
