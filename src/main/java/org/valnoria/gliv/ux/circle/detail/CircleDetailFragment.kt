/*
 * Shows one circle's details by binding the view model to a data-bound layout and reacting to two
 * streams from it. A flow of circle data updates the title, description, notification toggle and
 * navigation icon. A channel of one-off actions navigates, shows snackbars, opens links or asks
 * for confirmation. Both collectors run in the view lifecycle scope while started. Leaving a
 * circle and requesting access each pass through a confirmation dialog before calling the view
 * model, and changes are saved whenever the fragment stops.
 */
package org.valnoria.gliv.ux.circle.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.collect
import org.valnoria.gliv.R
import org.valnoria.gliv.app.ExternalIntents
import org.valnoria.gliv.databinding.FragmentCircleDetailsBinding
import org.valnoria.gliv.model.data.MemberStatus
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.ui.util.MaterialDialog
import org.valnoria.gliv.ui.util.hideKeyboard
import org.valnoria.gliv.ux.circle.detail.CircleViewModel.CircleAction

@AndroidEntryPoint
class CircleDetailFragment : BaseFragment<FragmentCircleDetailsBinding>() {

    override val screenName = "circle-detail"

    @Inject
    lateinit var externalIntents: ExternalIntents

    val viewModel: CircleViewModel by viewModels()


    //-------------
    // Overrides
    //-------------

    override val navigationId = R.drawable.ic_lds_action_done_24dp

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding is inflated with DataBindingUtil so that onViewCreated can set its
        // lifecycleOwner and viewModel variables.
        _binding = DataBindingUtil.inflate(inflater, R.layout.fragment_circle_details, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        // Observers start only after the binding variables are set, because the collector writes
        // binding.item.
        setupViewModelObservers()
        setupEventChannel()
    }

    override fun onOptionsItemSelected(item: MenuItem) = when (item.itemId) {
        // The done action behaves like Back and returns true to mark the item as handled.
        R.id.action_done -> run { activity?.onBackPressed(); true }
        else -> super.onOptionsItemSelected(item)
    }

    override fun onStop() {
        super.onStop()
        activity?.hideKeyboard()
        // Saving on stop keeps edits both when the user leaves the screen and when the app goes to
        // the background; the keyboard is hidden first.
        viewModel.saveIfChanged()
    }

    //-------------
    // Convenience Methods
    //-------------

    private fun setupViewModelObservers() = viewModel.apply {
        // observe data changes
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // For each emission, a status of MemberStatus.NONE shows a back arrow, and any other
            // status shows the done check icon.
            circlePlusFlow.collect { m ->
                activity?.setTitle(m.circle.name)
                descriptionObservable.set(m.circle.description)
                binding.item = m
                deviceNotificationObservable.set(m.enableDeviceNotification)
                setNavIcon(if (m.status == MemberStatus.NONE) R.drawable.ic_lds_arrow_back_24dp else R.drawable.ic_lds_action_done_24dp)
            }
        }
    }

    private fun setupEventChannel() = viewModel.apply {
        // handle event channel events
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // Each action is taken from the channel once, and the loop suspends until the next one
            // arrives; launchWhenStarted pauses it while the view is stopped.
            for (action in viewModelChannel) {
                when (action) {
                    // Pops back to circlesFragment without removing that destination (inclusive is
                    // false).
                    CircleAction.Finish -> navController.popBackStack(R.id.circlesFragment, false)
                    CircleAction.JoinToast -> showSnackbar(R.string.circle_notice_join)
                    is CircleAction.LeaveCircle -> confirmLeave(action.circleId)
                    CircleAction.LeaveToast -> showSnackbar(R.string.circle_notice_leave)
                    is CircleAction.MembersClick -> navController.navigate(CircleDetailFragmentDirections.actionCircleMembers(action.circleId))
                    is CircleAction.ReadCodeOfConduct -> requireContext().run { externalIntents.openUrl(this, action.url) }
                    CircleAction.RequestAccess -> confirmRequestAccess()
                }
            }
        }
    }

    fun confirmLeave(circleId: Uuid) {
        // Returns silently when the fragment is not attached to a context.
        val context = context ?: return
        // Binding the dialog to the view lifecycle owner ties it to this fragment's view.
        MaterialDialog(context).show(viewLifecycleOwner) {
            title(R.string.circle_leave_dialog_title)
            message(R.string.circle_leave_dialog_text)
            negativeButton(R.string.action_cancel)
            positiveButton(R.string.circle_leave_dialog_action_confirm) {
                viewModel.circleLeave(circleId)
            }
        }
    }

    fun confirmRequestAccess() {
        val context = context ?: return
        MaterialDialog(context).show(viewLifecycleOwner) {
            title(R.string.circles_request_access_dialog_title)
            message(R.string.circles_request_access_dialog_text)
            negativeButton(R.string.circles_request_access_dialog_action_decline)
            // The neutral button opens the code-of-conduct URL, and only the positive button
            // requests access.
            neutralButton(R.string.circles_request_access_dialog_action_code) {
                requireContext().run {
                    externalIntents.openUrl(this, viewModel.codeOfConductUrl())
                }
            }
            positiveButton(R.string.circles_request_access_dialog_action_accept) {
                viewModel.requestCircleAccess()
            }
        }.show()
    }
}
