/*
 * Shows a list of circles taken from the navigation arguments and lets the user open one or delete
 * the shares. The view model gets the arguments when the view is created. Its circle flow is
 * turned into CircleItem rows for the adapter. Its action channel is read for clicks, which become
 * a post-detail navigation through the activity-scoped NavViewModel. The delete menu item asks for
 * confirmation before calling deleteShares and leaving the screen.
 */
package org.valnoria.gliv.ux.share

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.navArgs
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collect
import org.valnoria.gliv.MainNavGraphDirections
import org.valnoria.gliv.R
import org.valnoria.gliv.model.data.CircleItem
import org.valnoria.gliv.ui.util.MaterialDialog
import org.valnoria.gliv.ux.circle.CircleAdapter
import org.valnoria.gliv.ux.nav.NavViewModel

@AndroidEntryPoint
class SharedCirclesFragment : Hilt_SharedCirclesFragment() {

    private val args: SharedCirclesFragmentArgs by navArgs()

    internal val viewModel: SharedCirclesViewModel by viewModels()
    /**
     * Scoped to the activity, so navigation requests go to a model shared beyond this fragment.
     */
    internal val navViewModel: NavViewModel by activityViewModels()

    /**
     * Built on first use, so one adapter serves this fragment instance even if its view is
     * recreated.
     */
    internal val circleAdapter by lazy { CircleAdapter(this, viewModel) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = DataBindingUtil.inflate(inflater, R.layout.fragment_shared_circles, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Arguments are handed to the view model before the collectors below are launched.
        viewModel.setArgs(args)
        binding.recyclerView.adapter = circleAdapter

        setupObservers()

        setupEventChannel()
    }

    private fun setupObservers() {
        val viewModel = viewModel
        val circlesFlow = viewModel.circlesFlow

        // Collection pauses while the view is below STARTED, and the scope ends with the view, so
        // a recreated view gets fresh collectors.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            circlesFlow.collect { summaries ->
                val items = summaries.map { summary ->
                    CircleItem(circleSummary = summary)
                }

                circleAdapter.submitList(items)
            }
        }
    }

    private fun setupEventChannel() {
        val viewModel = viewModel

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // Iterating the channel consumes each action, so an action is handled by one reader
            // only.
            for (action in viewModel.viewModelChannel) {
                when (action) {
                    is SharedCirclesViewModel.SharedCirclesAction.CircleClick -> navViewModel.navigate(
                        MainNavGraphDirections.actionCirclePostDetail(action.circleId, action.postId)
                    )
                }
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_delete -> {
                deleteConfirmation()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun deleteConfirmation() {
        // Without a context no dialog is shown and nothing is deleted.
        context?.let { ctx ->
            MaterialDialog(ctx).show(viewLifecycleOwner) {
                title(R.string.circles_share_delete_confirmation_title)
                message(R.string.circles_share_delete_confirmation_message)
                negativeButton(R.string.action_cancel)
                positiveButton(R.string.action_delete) {
                    // Deletion is requested before navigating back.
                    viewModel.deleteShares()

                    activity?.onBackPressed()
                }
            }
        }
    }

    override val screenName: String = "shared-circles"
    override val titleId: Int = R.string.circles_shared_circles_title
    override val menuId: Int = R.menu.menu_delete
    override val navigationId = R.drawable.ic_lds_arrow_back_24dp
}
