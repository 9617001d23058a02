/*
 * Screen listing reported circle posts. Once the view exists, it attaches a ReportedContentAdapter
 * to the RecyclerView and starts two collectors on the view model. One feeds each emitted list
 * into the adapter, and the other reads actions from a channel and turns them into navigation.
 * Both are restarted each time the lifecycle returns to STARTED.
 */
package org.valnoria.gliv.ux.circle.feed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import org.valnoria.gliv.R
import org.valnoria.gliv.databinding.FragmentReportedContentBinding
import org.valnoria.gliv.ui.base.BaseFragment
import org.valnoria.mobile.ext.LifecycleGroup

@AndroidEntryPoint
class ReportedContentFragment : BaseFragment<FragmentReportedContentBinding>() {
    override val screenName: String = "Circle Reported Posts List"
    override val titleId: Int = R.string.circle_reported_content_title
    override val navigationId: Int = R.drawable.ic_arrow_back_24
    private val viewModel: ReportedContentViewModel by viewModels()

    /**
     * Built on first access in onViewCreated, when viewModel is already available; later view
     * creations reuse the same instance.
     */
    private val adapter by lazy {
        ReportedContentAdapter(this, viewModel)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentReportedContentBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Attached before the observers start, so the first submitted list has a RecyclerView to
        // fill.
        binding.recyclerView.adapter = adapter

        setupViewModelObservers()
    }

    private fun setupViewModelObservers() {
        val group = LifecycleGroup(this)

        // Both observers only run while the view is at least STARTED
        group.lifecycleOwner.lifecycleScope.launch {
            group.lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each emission replaces the whole list, and submitList diffs it against the
                // current one.
                viewModel.reportedPostsLive.collect { reportedContent ->
                    adapter.submitList(reportedContent)
                }
            }
        }

        group.lifecycleOwner.lifecycleScope.launch {
            group.lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // The loop suspends until the next action and takes each action once. It ends when
                // the channel closes or the lifecycle drops below STARTED.
                for (action in viewModel.viewModelChannel) {
                    // The ids are turned into strings for the navigation arguments.
                    when (action) {
                        is ReportedContentViewModel.ReportedContentAction.NavigateToPostDetail -> navigateSafely(
                            ReportedContentFragmentDirections.showPostDetail(action.circleId.toString(), action.postId.toString())
                        )
                    }
                }
            }
        }
    }
}
