/*
 * Shows tag filter items in a RecyclerView inside a bottom sheet. The fragment inflates a
 * data-binding layout and hands the view model to both the binding and a TagFilterAdapter. It then
 * collects the view model's tagItemsFlow and submits each emitted list to the adapter. The binding
 * exists only between onCreateView and onDestroyView.
 */
package org.valnoria.gliv.ux.note.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.collect
import org.valnoria.gliv.R
import org.valnoria.gliv.databinding.FragmentTagFilterBinding
import org.valnoria.gliv.ui.ext.LiveDataObserverBottomSheetDialogFragment

@Suppress("unused")
class TagFilterFragment : LiveDataObserverBottomSheetDialogFragment() {

    private val viewModel by viewModels<TagFilterViewModel>()
    private var _binding: FragmentTagFilterBinding? = null
    /**
     * The !! throws if this is read before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DataBindingUtil.inflate(inflater, R.layout.fragment_tag_filter, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here stops the fragment from holding the old view tree after its
        // view is gone.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.viewModel = viewModel
        binding.lifecycleOwner = this

        // The adapter must be assigned before setupObservers runs, because the collector calls
        // submitList on it.
        adapter = TagFilterAdapter(this, viewModel)
        binding.recyclerView.adapter = adapter

        setupObservers()
    }

    private lateinit var adapter: TagFilterAdapter

    private fun setupObservers(): TagFilterViewModel = viewModel.apply {
        // Collection is tied to the view lifecycle. It is suspended while the view is below
        // STARTED and cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            tagItemsFlow.collect {
                adapter.submitList(it)
            }
        }
    }

    companion object {
        fun newInstance() = TagFilterFragment()
    }
}
