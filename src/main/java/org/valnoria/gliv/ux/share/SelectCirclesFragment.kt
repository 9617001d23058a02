/*
 * Shows a filterable list of circles to select from, driven by an activity-scoped
 * SelectCirclesViewModel that the CircleAdapter also uses. On view creation it gives the view
 * model an entity id (the account user's, or a fixed fallback), an empty filter and, when
 * navigation arguments exist, the reference with sharing disabled. Coroutines tied to the view
 * lifecycle then push list updates to the adapter, send typed filter text back to the view model,
 * and react to view-model actions.
 */
package org.valnoria.gliv.ux.share

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.navArgs
import com.google.android.material.appbar.AppBarLayout
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.collect
import org.valnoria.gliv.R
import org.valnoria.gliv.app.ExternalIntents
import org.valnoria.gliv.mgr.UserManager
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.ux.circle.CircleAdapter
import org.valnoria.gliv.ux.share.SelectCirclesViewModel.SelectCirclesAction

@AndroidEntryPoint
class SelectCirclesFragment : Hilt_SelectCirclesFragment() {
    private val args: SelectCirclesFragmentArgs by navArgs()

    override val titleId = R.string.circles_shared_circles_title
    override val navigationId = R.drawable.ic_lds_arrow_back_24dp

    /**
     * Scoped to the activity, so every fragment of the same activity that asks for this type gets
     * the same instance and its selection state.
     */
    internal val viewModel: SelectCirclesViewModel by activityViewModels()
    /**
     * Lazy, so the adapter is built on first use in onViewCreated, once the view model can be
     * reached.
     */
    internal val circleAdapter by lazy { CircleAdapter(this, viewModel) }

    @Inject
    lateinit var externalIntents: ExternalIntents

    @Inject
    lateinit var userManager: UserManager

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DataBindingUtil.inflate(inflater, R.layout.fragment_select_circles, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.lifecycleOwner = this
        binding.viewModel = viewModel

        binding.recyclerView.adapter = circleAdapter

        // Seeded before the collectors start below, so the first list collected already reflects
        // this entity and filter.
        viewModel.setEntityId(userManager.accountUserId ?: FAKE_ENTITY_ID)
        viewModel.setFilterText("")
        // navArgs throws when the fragment has no arguments, so args is read only behind this
        // check.
        if (arguments != null) {
            viewModel.setArgs(args.reference, sharingEnabled = false)
            activity?.setTitle(R.string.invite_circles_page_title)
        }

        binding.listFilterEditText.isMenuButtonVisible = false

        setupObservers()
        setupEventChannel()
    }

    private fun setupObservers() = viewModel.apply {
        // Collection pauses while the view is below STARTED and is cancelled when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            circleItemsFlow.collect {
                circleAdapter.submitList(it)
            }
        }

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            binding.listFilterEditText.textWatcherFlow.collect { text ->
                viewModel.setFilterText(text.toString())
            }
        }
    }

    private fun setupEventChannel() = viewModel.apply {
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // Suspends until each action arrives; the loop ends only when the channel closes or
            // the scope is cancelled.
            for (action in viewModelChannel) {
                when (action) {
                    // Rebinds every row instead of submitting a new list.
                    SelectCirclesAction.SelectClicked -> circleAdapter.notifyDataSetChanged()
                    is SelectCirclesAction.PinSearch -> {
                        updateAppBarProperties(action.pinned)
                    }
                }
            }
        }
    }

    internal fun updateAppBarProperties(pinAppBar: Boolean) {
        // Zero keeps the filter bar fixed; the flags let it scroll away, return on any downward
        // scroll and snap fully open or shut.
        val flags = if (pinAppBar) 0 else APP_BAR_LAYOUT_FLAGS
        val lp = binding.listFilterEditText.layoutParams as AppBarLayout.LayoutParams

        // Reassigning layoutParams requests a new layout, so that is skipped when the flags
        // already match.
        if (lp.scrollFlags != flags) {
            lp.scrollFlags = flags
            binding.listFilterEditText.layoutParams = lp
        }
    }

    override val screenName: String
        get() = ""

    companion object {
        // Stands in for the entity id when no account user is available
        private val FAKE_ENTITY_ID = Uuid("790f68d1-6f2a-4c29-9cce-f3accc0b3a10")
        private const val APP_BAR_LAYOUT_FLAGS = (AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL
                or AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS
                or AppBarLayout.LayoutParams.SCROLL_FLAG_SNAP)
    }
}
