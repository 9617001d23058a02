/*
 * Shows the RSVP list for one event by inflating a data-bound layout and binding it to the view
 * model. onViewCreated hands the navigation args to the view model, then starts two loops tied to
 * the lifecycle. One loop feeds each emitted item list into the adapter and scrolls back to the
 * top. The other turns each view-model action into navigation. The binding created in onCreateView
 * must exist before onViewCreated uses it.
 */
package org.valnoria.gliv.ux.event.rsvp

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.navArgs
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import org.valnoria.gliv.R
import org.valnoria.mobile.ext.LifecycleGroup

@AndroidEntryPoint
class RsvpFragment : Hilt_RsvpFragment() {

    private val viewModel: RsvpViewModel by viewModels()

    /**
     * Built lazily on first access, which happens in onViewCreated; it gets both the view model
     * and this fragment.
     */
    private val adapter: RsvpAdapter by lazy {
        RsvpAdapter(viewModel, this)
    }

    private val args: RsvpFragmentArgs by navArgs()

    override val screenName = "Activity RSVP List in Circle"

    override val navigationId = R.drawable.ic_arrow_back_24

    override val titleId = R.string.activity_section_invited

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        // attachToParent is false because the returned root view is attached to the container by
        // the fragment host, not by this call.
        _binding =
            DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_rsvp,
                container,
                false
            )
        binding.viewModel = viewModel

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without a lifecycle owner, lifecycle-aware values used in the layout's binding
        // expressions would not refresh.
        binding.lifecycleOwner = this
        binding.recyclerView.adapter = adapter

        // The args are set before the observers and the action loop start, so the view model has
        // the event id before anything is collected.
        viewModel.setArgs(args)
        viewModel.setupObservers()
        setupEventChannel()

        binding.rsvpResponse.setOnRsvpStatusChanged(viewModel::onRsvpStatusChanged)
    }

    /**
     * repeatOnLifecycle cancels collection when the fragment drops below STARTED and starts a new
     * collection when it returns.
     */
    private fun RsvpViewModel.setupObservers() = apply {
        val group = LifecycleGroup(this@RsvpFragment)
        // Collect the items only while the fragment is at least started
        group.lifecycleOwner.lifecycleScope.launch {
            group.lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                itemsFlow.collect {
                    adapter.submitList(it)
                    // Scrolling is posted 100 ms later to give the submitted list time to reach
                    // the RecyclerView before jumping to position 0.
                    binding.root.postDelayed({
                        binding.recyclerView.scrollToPosition(0)
                    }, 100)
                }
            }
        }
    }

    private fun setupEventChannel() = viewModel.apply {
        // The loop pauses while the view is below STARTED, stops when the view lifecycle is
        // destroyed, and also ends if viewModelChannel is closed.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            for (action in viewModelChannel) {
                when (action) {
                    // The when covers all three action kinds: Finish goes back, while image and
                    // member clicks open deep links built from the action's data.
                    RsvpViewModel.RsvpAction.Finish -> onNavigationClicked()
                    is RsvpViewModel.RsvpAction.ImageClick -> navigateSafely(deepLinks.imageView(action.renditions))
                    is RsvpViewModel.RsvpAction.MemberClick -> navigateSafely(deepLinks.circleMemberProfile(action.userId))
                }
            }
        }
    }
}
