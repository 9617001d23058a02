/*
 * Drives a user profile screen, turning view-model state and one-off actions into dialogs,
 * navigation, photo loading and the sign-in and sign-out flows. The layout is inflated with data
 * binding and bound to the view model. Once the view exists, a group of collectors tied to the
 * view lifecycle reacts to the view model's flows and action channel. Sign-out runs in order: a
 * data-policy notice, then a confirmation dialog, then a progress dialog that stays up until the
 * signed-in flow emits. Tapping the photo either offers a camera or gallery choice or opens the
 * photo viewer.
 */
package org.valnoria.gliv.ux.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import coil.Coil
import coil.request.CachePolicy
import coil.request.ImageRequest
import coil.transform.CircleCropTransformation
import dagger.hilt.android.AndroidEntryPoint
import java.time.Instant
import javax.inject.Inject
import org.valnoria.gliv.R
import org.valnoria.gliv.databinding.FragmentProfileBinding
import org.valnoria.gliv.model.data.UploadStatus
import org.valnoria.gliv.ui.dialogs.IndeterminateProgressDialog
import org.valnoria.gliv.ui.dialogs.PhotoSourceDialog
import org.valnoria.gliv.ui.util.MaterialDialog
import org.valnoria.gliv.ui.util.PhotoUtil
import org.valnoria.gliv.ui.util.Resettable
import org.valnoria.gliv.ui.util.TimeUtil
import org.valnoria.gliv.util.ext.toLocalDateTime
import org.valnoria.gliv.ux.auth.SignInBrokerActivity
import org.valnoria.gliv.ux.profile.feedprefs.PreferencesOrigin
import org.valnoria.mobile.ext.LifecycleGroup

@AndroidEntryPoint
class ProfileFragment : Hilt_ProfileFragment(), Resettable {

    override val screenName = "Profile"

    override val showNavBar = true

    @Inject
    lateinit var photoUtil: PhotoUtil

    @Inject
    lateinit var timeUtil: TimeUtil

    /**
     * Lazily created once per fragment instance, so the show in onLogoutConfirmed and the hide in
     * the signed-in collector act on the same dialog object.
     */
    val signingOutDialog by lazy {
        IndeterminateProgressDialog().apply {
            setMessageId(R.string.signout_progress_notice_title)
        }
    }

    val viewModel: ProfileViewModel by viewModels()

    override val titleId = R.string.profile_page_title

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        prefs.setMobileDevPrefs()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager attaches the returned root view
        // itself.
        _binding = DataBindingUtil.inflate<FragmentProfileBinding>(
            inflater, R.layout.fragment_profile, container, false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Configure view binding
        binding.viewModel = viewModel
        binding.lifecycleOwner = this
        // The observers are bound to viewLifecycleOwner, which only exists after onCreateView, so
        // they are set up here rather than in onCreate.
        setupViewModelObservers()
    }

    fun confirmLeaveAllCircles() {
        // When the fragment is detached the context is null and nothing is shown; circles are left
        // only from the positive button.
        context?.let {
            MaterialDialog(it).show(viewLifecycleOwner) {
                title(R.string.profile_leave_all_circles_dialog_title)
                message(R.string.profile_leave_all_circles_dialog_text)
                negativeButton(R.string.action_cancel)
                positiveButton(R.string.profile_leave_all_circles_dialog_action_confirm) {
                    viewModel.leaveAllCircles()
                }
            }
        }
    }

    fun confirmLogout() {
        // Returns silently when detached; on confirm, sign-out proceeds through onLogoutConfirmed.
        val ctx = context ?: return
        MaterialDialog(ctx).show(viewLifecycleOwner) {
            title(R.string.signout_dialog_title)
            message(R.string.signout_dialog_text)
            negativeButton(R.string.action_cancel)
            positiveButton(R.string.signout_dialog_action_confirm) {
                onLogoutConfirmed()
            }
        }
    }

    /**
     * Reached from the upload-status collector when an upload reports FAILED.
     */
    fun notifyUploadFailure() {
        val ctx = context ?: return
        MaterialDialog(ctx).show(viewLifecycleOwner) {
            title(R.string.profile_photo_update_failure_dialog_title)
            message(R.string.profile_photo_update_failure_dialog_text)
            positiveButton(R.string.action_ok)
        }
    }

    /**
     * First step of sign-out: pressing OK on this notice opens the sign-out confirmation dialog.
     */
    fun explainDataPolicy() {
        val ctx = context ?: return
        MaterialDialog(ctx).show(viewLifecycleOwner) {
            title(R.string.signout_data_notice_title)
            message(R.string.signout_data_notice_text)
            positiveButton(R.string.action_ok) {
                confirmLogout()
            }
        }
    }

    /**
     * The progress dialog is shown only when an activity fragment manager is available, but
     * signOut is called either way.
     */
    fun onLogoutConfirmed() {
        lifecycleActivity?.supportFragmentManager?.let {
            signingOutDialog.show(it)
        }
        viewModel.signOut()
    }

    fun onProfileImageUpdate() {
        // Reads the profile's current value at tap time. A null or blank path offers camera or
        // gallery to add a photo, and any other path opens the viewer.
        viewModel.profileFlow.value.personalRenditions.let { path ->
            if (path.isNullOrBlank()) {
                PhotoSourceDialog.showAddPhoto(
                    childFragmentManager, R.string.profile_photo_update_dialog_title
                ).also { dialog ->
                    dialog.setOnCameraClick { navigateSafely(ProfileFragmentDirections.actionTakePhoto()) }
                    dialog.setOnGalleryClick { navigateSafely(ProfileFragmentDirections.actionChoosePhoto()) }
                }
            } else {
                navigateSafely(ProfileFragmentDirections.actionViewPhoto())
            }
        }
    }

    override fun reset() {
        // The scroll view lives in the binding, so without a view this call does nothing.
        if (_binding != null) {
            binding.scrollView.scrollTo(0, 0)
        }
    }

    /**
     * Collectors are bound to this fragment's view lifecycle and run only while it is started.
     */
    private fun setupViewModelObservers() = LifecycleGroup(viewLifecycleOwner).apply {

        viewModel.lastSyncTimeFlow.collectWhenStarted {
            // A null sync time leaves the label unchanged. Otherwise the epoch milliseconds become
            // a local date-time, and timeUtil formats them as elapsed time inside the last-sync
            // string.
            context?.let { ctx ->
                it?.let {
                    val time = Instant.ofEpochMilli(it).toLocalDateTime()
                    binding.syncTextView.text =
                        ctx.getString(
                            R.string.profile_item_last_sync,
                            timeUtil.elapsedTime(ctx, time)
                        )
                }
            }
        }

        viewModel.isSignedInFlow.collectWhenStarted {
            // Every emission hides the progress dialog, whichever value it carries, including the
            // first one delivered on start.
            signingOutDialog.hide()
        }

        viewModel.joinedCirclesFlow.collectWhenStarted {
            // The emitted circles are ignored; each change only asks the view model to recompute
            // the leave-all state.
            viewModel.updateLeaveAll()
        }

        viewModel.profileFlow.collectWhenStarted {
            // photoUtil.localOrRemote picks the data object handed to Coil for the current
            // profile.
            loadProfilePhoto(binding.imageView, photoUtil.localOrRemote(it))
        }

        viewModel.uploadStatusFlow.collectWhenStarted {
            // After a terminal status is handled it is cleared in the view model. A failure also
            // shows a dialog, and any other status is ignored.
            when (it) {
                UploadStatus.FAILED -> {
                    notifyUploadFailure()
                    viewModel.clearUploadStatus()
                }
                UploadStatus.SUCCESS -> {
                    viewModel.clearUploadStatus()
                }
                else -> Unit
            }
        }

        // Channel elements are delivered to a single receiver, so each action is handled once. The
        // handlers run only while the view is started, so requireContext can be used here.
        viewModel.viewModelChannel.receiveWhenStarted {
            when (it) {
                ProfileViewModel.ProfileAction.CreateAccount -> {
                    analytics.postScreen("Create Account")
                    intents.openUrl(requireContext(), "https://account.example/register")
                }
                ProfileViewModel.ProfileAction.FeedPreferences -> {
                    navigateSafely(
                        ProfileFragmentDirections.editFeedPreferences(
                            PreferencesOrigin.PROFILE.toString()
                        )
                    )
                }
                ProfileViewModel.ProfileAction.ProfileImageClick -> onProfileImageUpdate()
                ProfileViewModel.ProfileAction.ShowAddingMRNDialog -> showAddingMRNDialog()
                ProfileViewModel.ProfileAction.ShowMissingMRNDialog -> showMissingMRNDialog()
                ProfileViewModel.ProfileAction.Signin -> {
                    analytics.postScreen("Sign In")
                    SignInBrokerActivity.startActivity(requireContext())
                }
                ProfileViewModel.ProfileAction.Signout -> explainDataPolicy()
                ProfileViewModel.ProfileAction.LeaveAllCircles -> confirmLeaveAllCircles()
                ProfileViewModel.ProfileAction.SendFeedbackClick -> navigateSafely(ProfileFragmentDirections.feedback())
                ProfileViewModel.ProfileAction.WhatsNewClick -> navigateSafely(ProfileFragmentDirections.actionWhatsNew())
            }
        }
    }

    /**
     * Declared on Fragment so the request's lifecycle is the fragment's, letting Coil cancel the
     * load when that lifecycle is destroyed.
     */
    private fun Fragment.loadProfilePhoto(iv: ImageView, m: Any) {
        iv.apply {
            Coil.imageLoader(context).enqueue(
                ImageRequest.Builder(context).run {
                    lifecycle(this@loadProfilePhoto)
                    data(m)
                    target(this@apply)
                    transformations(CircleCropTransformation())
                    // The placeholder and the error image share the missing-profile drawable, so a
                    // failed or absent photo looks the same as one still loading.
                    placeholder(R.drawable.profile_missing)
                    error(R.drawable.profile_missing)
                    // With WRITE_ONLY, results are stored but never read from either cache. Each
                    // load therefore fetches the data again, and a replaced photo shows even if
                    // its path or URL is unchanged.
                    memoryCachePolicy(CachePolicy.WRITE_ONLY)
                    diskCachePolicy(CachePolicy.WRITE_ONLY)
                    build()
                }
            )
        }
    }

    fun showMissingMRNDialog() {
        // Unlike the context-guarded dialogs, requireContext throws if the fragment is detached.
        // The negative button carries the action and opens the add deep link, while the positive
        // button only dismisses.
        MaterialDialog(requireContext()).show(viewLifecycleOwner) {
            title(R.string.profile_missing_mrn_dialog_title)
            message(R.string.profile_missing_mrn_dialog_message)
            negativeButton(R.string.profile_missing_mrn_dialog_action) {
                navigateSafely(deepLinks.mrnAdd())
            }
            positiveButton(R.string.action_ok)
        }
    }

    fun showAddingMRNDialog() {
        // Informational only: a single OK button that dismisses the dialog.
        MaterialDialog(requireContext()).show(viewLifecycleOwner) {
            title(R.string.profile_adding_mrn_dialog_title)
            message(R.string.profile_adding_mrn_dialog_message)
            positiveButton(R.string.action_ok)
        }
    }
}
