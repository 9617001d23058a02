/*
 * Shows the Circles opt-in and code-of-conduct screen and turns the view model's events into UI
 * work. onCreateView inflates the data-binding layout, and onViewCreated then attaches the view
 * model and starts reading its action channel. Each action opens the code-of-conduct URL, shows
 * the abort warning, navigates onward or invalidates the options menu. The Done item's enabled
 * state is read from viewModel.acceptedCode only when the menu is prepared, so InvalidateMenu is
 * how the view model gets that state refreshed. Back presses are consumed and show the warning
 * dialog instead.
 */
package org.valnoria.gliv.ux.circle.setup

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.valnoria.gliv.ExternalIntents
import org.valnoria.gliv.R
import org.valnoria.gliv.databinding.FragmentCirclesOptInBinding
import org.valnoria.gliv.model.config.RemoteConfig
import org.valnoria.gliv.ui.base.BaseFragment
import org.valnoria.gliv.ui.util.MaterialDialog
import org.valnoria.gliv.ui.util.OnBackPressed

@AndroidEntryPoint
class CirclesSetupFragment : BaseFragment<FragmentCirclesOptInBinding>(), OnBackPressed {
    override val screenName = "Opt in to Circles"
    override val menuId: Int = R.menu.menu_circle_setup
    override val titleId: Int = R.string.circles_opt_in_and_code_of_conduct_title
    /**
     * Uses a close icon as the toolbar navigation icon.
     */
    override fun getNavigationId() = R.drawable.ic_close_24

    internal val viewModel: CirclesSetupViewModel by viewModels()

    @Inject
    lateinit var externalIntents: ExternalIntents

    @Inject
    lateinit var remoteConfig: RemoteConfig

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_circles_opt_in, container, false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a lifecycle owner, LiveData in the layout's binding expressions would not update
        // the views.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel

        setupEventChannel()
    }

    private fun setupEventChannel() = viewModel.apply {
        // The channel is captured once, and the loop below reads from it until it is closed or the
        // view's lifecycle scope is cancelled.
        val channel = viewModelChannel
        // launchWhenStarted suspends while the view is below STARTED, so actions wait until the
        // screen is visible instead of being handled in the background.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            for (action in channel) {
                when (action) {
                    CirclesSetupViewModel.CirclesSetupAction.ReadCodeOfConduct -> {
                        // The code-of-conduct view is logged as its own screen before the URL is
                        // opened.
                        analytics.postScreen("Code of Conduct")
                        externalIntents.openUrl(requireContext(), viewModel.codeOfConductUrl())
                    }
                    CirclesSetupViewModel.CirclesSetupAction.ShowWarning -> showCirclesWarning(
                        requireActivity()
                    )
                    CirclesSetupViewModel.CirclesSetupAction.UseCircles -> navigateSafely(
                        CirclesSetupFragmentDirections.actionUseCircles()
                    )
                    // Invalidating the menu triggers onPrepareOptionsMenu again, which re-reads
                    // acceptedCode.
                    CirclesSetupViewModel.CirclesSetupAction.InvalidateMenu -> requireActivity()
                        .invalidateOptionsMenu()
                }
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        R.id.action_done -> {
            viewModel.onDone()
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)

        // If the item or its action view is missing, nothing is configured. Clicks on a custom
        // action view bypass onOptionsItemSelected, so the listener calls onDone directly.
        menu.findItem(R.id.action_done)?.let { menuItem ->
            val enabled = viewModel.acceptedCode.get()
            menuItem.actionView?.let { actionView ->
                actionView.isEnabled = enabled
                actionView.setOnClickListener { viewModel.onDone() }
            }
        }
    }

    /**
     * Returning true consumes the back press, so the only way to leave from here is through the
     * dialog.
     */
    override fun onBackPressed(): Boolean {
        showCirclesWarning(requireActivity())
        return true
    }

    internal fun showCirclesWarning(activity: Activity) {
        // In this dialog, the confirm button navigates with the same action as UseCircles, and the
        // cancel button has no handler.
        MaterialDialog(activity).show(viewLifecycleOwner) {
            title(R.string.circles_setup_abort_dialog_title)
            message(R.string.circles_setup_abort_dialog_desc)
            negativeButton(R.string.circles_setup_abort_dialog_action_confirm) {
                navigateSafely(CirclesSetupFragmentDirections.actionUseCircles())
            }
            positiveButton(R.string.circles_setup_abort_dialog_action_cancel)
        }
    }
}
