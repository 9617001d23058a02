/*
 * Shows the members added for one tab of a flexible circle, reading from a view model shared
 * across the flex_circle_nav_graph destinations. The tab argument picks both the empty-state text
 * and whether persons or callings are collected. Each emitted list goes to the adapter and toggles
 * between the list and the empty-state message. The binding must be inflated in onCreateView
 * before onViewCreated wires the adapter and observers.
 */
package org.valnoria.gliv.ux.circle.flex

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.navGraphViewModels
import androidx.navigation.navArgs
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import org.valnoria.gliv.R
import org.valnoria.gliv.databinding.FragmentRemoveMemberBinding
import org.valnoria.mobile.ext.LifecycleGroup

@AndroidEntryPoint
class RemoveMemberFragment : Hilt_RemoveMemberFragment() {

    private val args: RemoveMemberFragmentArgs by navArgs()
    /**
     * Scoped to the navigation graph, so every destination in flex_circle_nav_graph gets the same
     * view model while that graph stays on the back stack.
     */
    private val viewModel: RemoveMemberViewModel by navGraphViewModels(R.id.flex_circle_nav_graph) { defaultViewModelProviderFactory }
    internal val adapter: RemoveMemberAdapter by lazy { RemoveMemberAdapter(this, viewModel) }

    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    internal lateinit var binding: FragmentRemoveMemberBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_remove_member, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.adapter = adapter
        // Any tab other than PERSON falls through to the calling empty-state text.
        binding.emptyStateMessage.text = when (args.tab) {
            FlexibleMemberTabs.PERSON -> requireContext().getString(R.string.circle_flexible_member_person_empty_state)
            else -> requireContext().getString(R.string.circle_flexible_member_calling_empty_state)
        }

        setupViewModelObservers()

    }

    /**
     * Refreshes a single row by adapter position without resubmitting the whole list.
     */
    fun notifyItemChanged(index: Int) {
        adapter.notifyItemChanged(index)
    }

    private fun setupViewModelObservers() {
        val lifecycleGroup = LifecycleGroup(this)
        viewModel.apply {
            when (args.tab) {
                // Collect only while the view is at least STARTED
                FlexibleMemberTabs.PERSON -> lifecycleGroup.lifecycleOwner.lifecycleScope.launch {
                    // Collection is cancelled when the lifecycle falls below STARTED and restarts
                    // on return, so the current list is resubmitted.
                    lifecycleGroup.lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                        addedPersonsFlow.collect { adapterList ->
                            adapter.submitList(adapterList)
                            binding.recyclerView.visibility = if (adapterList.isNotEmpty()) View.VISIBLE else View.GONE
                            // Derived from the line above: an empty list hides the recycler, so
                            // isVisible is false and the message shows; a non-empty list hides it.
                            binding.emptyStateMessage.isGone = binding.recyclerView.isVisible
                        }
                    }
                }

                else -> lifecycleGroup.lifecycleOwner.lifecycleScope.launch {
                    lifecycleGroup.lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                        addedCallingsFlow.collect { adapterList ->
                            adapter.submitList(adapterList)
                            binding.recyclerView.visibility = if (adapterList.isNotEmpty()) View.VISIBLE else View.GONE
                            binding.emptyStateMessage.isGone = binding.recyclerView.isVisible
                        }
                    }
                }
            }
        }
    }

}
