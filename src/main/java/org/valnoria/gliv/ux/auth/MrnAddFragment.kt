/*
 * Shows a form for adding an MRN to the member's account, with the layout bound to MrnAddViewModel
 * through data binding. Once the view exists, the view model is given a Context and the fragment
 * reads its actions from a channel while the view is started. Each action becomes UI: a birth-date
 * picker, navigation to the places or feedback screen, an error message, or a dialog. A successful
 * add signs the user out and offers a sign-in button, and closing that dialog leaves the screen.
 */
package org.valnoria.gliv.ux.auth

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope

import dagger.hilt.android.AndroidEntryPoint

import java.time.LocalDate

import javax.inject.Inject

import org.valnoria.gliv.ExternalIntents
import org.valnoria.gliv.R
import org.valnoria.gliv.model.config.RemoteConfig
import org.valnoria.gliv.model.repository.AddMRNResult
import org.valnoria.gliv.model.repository.UserManager
import org.valnoria.gliv.ui.util.DateTimePickerUtil
import org.valnoria.gliv.ui.util.MaterialDialog

import timber.log.Timber

@AndroidEntryPoint
class MrnAddFragment : Hilt_MrnAddFragment() {
    override val titleId = R.string.mrn_add_page_title
    override val navigationId = R.drawable.ic_arrow_back_24
    override val screenName = "Add MRN"

    @Inject
    lateinit var remoteConfig: RemoteConfig

    @Inject
    lateinit var externalIntents: ExternalIntents

    @Inject
    lateinit var userManager: UserManager

    private val viewModel: MrnAddViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DataBindingUtil.inflate(inflater, R.layout.fragment_mrn_add, container, false)
        // Setting a lifecycle owner lets layout expressions observe the view model's values.
        // Assigning viewModel exposes it to the layout.
        binding.lifecycleOwner = this
        binding.viewModel = viewModel

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This runs on every view creation, so setup is called again with a fresh Context after
        // the view is recreated.
        viewModel.setup(requireContext())
        setupEventChannel()
    }

    private fun setupEventChannel() = viewModel.apply {
        // Receiving is suspended while the view is below STARTED. The loop ends when the view's
        // scope is cancelled or the channel closes. Each action is taken out of the channel once.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            for (action in viewModelChannel) {
                when (action) {
                    // maxDate keeps future birth dates out of the picker. The chosen date is
                    // passed back through setBirthDate.
                    MrnAddViewModel.MrnAction.EditBirthDate -> DateTimePickerUtil.showDatePicker(
                        requireActivity(),
                        null,
                        maxDate = LocalDate.now()
                    ) {
                        setBirthDate(it)
                    }
                    MrnAddViewModel.MrnAction.FindMRN -> {
                        navigateSafely(MrnAddFragmentDirections.actionMrnPlaces())
                    }
                    is MrnAddViewModel.MrnAction.MRNFailure -> {
                        // Any result other than the two mapped here yields an empty string, which
                        // is still stored in errorMessage and logged.
                        val errorMsg = when (action.addMRNResult) {
                            AddMRNResult.MRN_ALREADY_ASSOCIATED -> requireContext().getString(R.string.mrn_already_associated_error)
                            AddMRNResult.INVALID_MEMBER_INFO -> requireContext().getString(R.string.mrn_invalid_member_info_error)
                            else -> ""
                        }
                        errorMessage.set(errorMsg)
                        onFailure(errorMsg)
                    }
                    MrnAddViewModel.MrnAction.MRNSuccess -> onSuccess()
                    MrnAddViewModel.MrnAction.ShowHelp -> onShowHelp()
                }
            }
        }
    }

    private fun onFailure(errorMsg: String) {
        Timber.e("MRN Add Failed: $errorMsg")
    }

    private fun onSuccess() {
        // The current session ends before the dialog appears, whichever button the user then
        // picks.
        userManager.onSignOut()

        MaterialDialog(requireContext()).show(viewLifecycleOwner) {
            title(R.string.mrn_successfully_added_title)
            message(R.string.mrn_successfully_added_message)
            positiveButton(R.string.signin) {
                SignInBrokerActivity.startActivity(requireContext())
            }
            // Any dismissal pops this screen off the back stack.
            setOnDismissListener {
                navController.popBackStack()
            }
        }
    }

    private fun onShowHelp() {
        MaterialDialog(requireContext()).show(viewLifecycleOwner) {
            title(R.string.mrn_help_dialog_title)
            // The recovery link comes from remote config. The contact button opens feedback with
            // the default viewType "FEEDBACK".
            negativeButton(R.string.mrn_help_dialog_action_recovery) {
                externalIntents.openUrl(requireContext(), remoteConfig.accountRecoveryUrl)
            }
            positiveButton(R.string.mrn_help_dialog_action_contact) {
                navigateSafely(MrnAddFragmentDirections.actionFeedback())
            }
        }
    }
}
