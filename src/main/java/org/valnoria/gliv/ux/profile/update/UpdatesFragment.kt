/*
 * Shows a list of update items in a RecyclerView and opens the page of a chosen update. The view
 * model's item flow feeds the adapter, and its action channel triggers navigation. Both are
 * collected only while the fragment is at least started. Each time the view is created, the
 * activity-scoped nav view model is told that updates were viewed.
 */
package org.valnoria.gliv.ux.profile.update

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import dagger.hilt.android.AndroidEntryPoint
import org.valnoria.gliv.MainNavGraphDirections
import org.valnoria.gliv.R
import org.valnoria.gliv.databinding.FragmentUpdatesBinding
import org.valnoria.gliv.ui.base.BaseFragment
import org.valnoria.gliv.ui.util.OnBackPressed
import org.valnoria.gliv.ux.nav.NavViewModel
import org.valnoria.mobile.ext.LifecycleGroup

@AndroidEntryPoint
class UpdatesFragment : BaseFragment<FragmentUpdatesBinding>(), OnBackPressed {

    private val viewModel: UpdatesViewModel by viewModels()
    /**
     * Scoped to the activity rather than this fragment, so the same instance outlives this screen.
     */
    private val navViewModel: NavViewModel by activityViewModels()

    /**
     * Created in onViewCreated because viewLifecycleOwner only exists once the view is created;
     * rebuilt for each new view so it always holds the current view lifecycle.
     */
    private lateinit var adapter: UpdatesAdapter

    override fun getScreenName(): String = "Whats New"
    override fun getTitleId(): Int = R.string.whats_new_page_title
    override fun getNavigationId(): Int = R.drawable.ic_arrow_back_24

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentUpdatesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        adapter = UpdatesAdapter(viewLifecycleOwner, viewModel)
        binding.recyclerView.adapter = adapter

        // Runs on every view creation, so it also runs when the view is rebuilt after returning
        // from the back stack.
        navViewModel.updatesViewed()

        setupViewModelObservers()
    }

    override fun onBackPressed(): Boolean {
        // The view model is notified before the method returns false to whatever calls
        // OnBackPressed.
        viewModel.onFinish()
        return false
    }

    private fun setupViewModelObservers() {
        // Both observers only run while the fragment is at least STARTED
        with(LifecycleGroup(this)) {
            viewModel.updateItemsFlow.collectWhen(Lifecycle.State.STARTED) {
                // Each emission replaces the whole displayed list.
                adapter.submitList(it)
            }

            viewModel.viewModelChannel.receiveWhen(Lifecycle.State.STARTED) {
                // ViewPage is the only action handled here; it navigates to the product update
                // destination with the update id and page.
                when (it) {
                    is UpdatesViewModel.UpdatesAction.ViewPage -> navigateSafely(MainNavGraphDirections.productUpdate(it.updateId, it.page))
                }
            }
        }
    }
}
