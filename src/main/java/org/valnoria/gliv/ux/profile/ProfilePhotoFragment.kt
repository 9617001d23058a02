/*
 * Shows the user's current profile photo and lets them replace it from the camera or gallery,
 * adjust it, or delete it, with the work shared between PhotoHelper and ProfilePhotoViewModel. The
 * view model's flows drive the toolbar icon and the displayed image, and its channel can ask for
 * the adjust screen. Results are read from this destination's back-stack saved state:
 * onViewCreated passes the CANCEL and UPDATE flags to load, then onResume removes them and applies
 * them. A pending change must be confirmed, and it can only be committed once the agreement box is
 * ticked.
 */
package org.valnoria.gliv.ux.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.navArgs
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import org.valnoria.gliv.ExternalIntents
import org.valnoria.gliv.R
import org.valnoria.gliv.databinding.FragmentProfilePhotoBinding
import org.valnoria.gliv.model.api.ImageApi
import org.valnoria.gliv.ui.photo.PhotoHelper
import org.valnoria.gliv.ui.util.MaterialDialog
import org.valnoria.gliv.ui.util.OnBackPressed
import org.valnoria.gliv.ui.util.PhotoUtil

@AndroidEntryPoint
class ProfilePhotoFragment : Hilt_ProfilePhotoFragment(), OnBackPressed {

    @Inject
    lateinit var externalIntents: ExternalIntents

    @Inject
    lateinit var imageApi: ImageApi

    @Inject
    lateinit var photoUtil: PhotoUtil

    private val args: ProfilePhotoFragmentArgs by navArgs()

    /**
     * Stays true until the first profile emission has acted on the navigation source argument. It
     * is saved in the instance state so that recreating the view does not open the camera or
     * gallery a second time.
     */
    private var checkArgs = true

    override val menuId = R.menu.menu_profile_photo

    override val titleId = R.string.profile_photo_view_title

    /**
     * Reports a different screen name once the view model holds an unsaved change.
     */
    override val screenName: String
        get() = when {
            !viewModel.isChanged -> "Profile Photo"
            else -> "Profile Photo Confirmation"
        }

    internal val viewModel: ProfilePhotoViewModel by viewModels()

    internal val helper: PhotoHelper = PhotoHelper(this)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The layout is inflated with no parent and is not attached; the fragment machinery adds
        // the returned root itself.
        _binding = DataBindingUtil.inflate<FragmentProfilePhotoBinding>(inflater, R.layout.fragment_profile_photo, null, false).apply {
            lifecycleOwner = this@ProfilePhotoFragment
            viewModel = this@ProfilePhotoFragment.viewModel
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With no saved state the field keeps its initial true, so a fresh screen still honours
        // the source argument.
        savedInstanceState?.let { checkArgs = it.getBoolean(CHECK_ARGS, true) }

        // The helper needs both the model and the target image view before any capture or gallery
        // call can reach it.
        helper.setModel(viewModel)
        helper.setPhotoView(binding.photoImageChanged)

        setupListeners()
        setupViewModelObservers()

        // The flags are only read here, not removed, so load sees them first. onResume runs later
        // and removes them.
        val navBackStackEntry = navController.getBackStackEntry(R.id.profilePhotoFragment)
        val cancel = navBackStackEntry.savedStateHandle.get<Boolean>(CANCEL) ?: false
        val update = navBackStackEntry.savedStateHandle.get<Boolean>(UPDATE) ?: false

        viewModel.load(cancel, update)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(CHECK_ARGS, checkArgs)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_camera -> {
                helper.photoCapture()
                true
            }
            R.id.action_gallery -> {
                helper.photoGallery()
                true
            }
            R.id.action_adjust -> {
                photoAdjust()
                true
            }
            R.id.action_delete -> {
                confirmDelete()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Returning true consumes the back press and asks the user to confirm. With no change it
     * returns false, so the default back handling runs.
     */
    override fun onBackPressed(): Boolean {
        return viewModel.isChanged.also { isPhotoChanged ->
            if (isPhotoChanged)
                confirmCancel()
        }
    }

    /**
     * A change with the agreement accepted goes to the commit prompt. A change without it can only
     * be discarded: the user confirms, the model cancels, and the screen pops. An unchanged screen
     * uses the default navigation.
     */
    override fun onNavigationClicked() {
        when {
            viewModel.isChanged && viewModel.acceptedAgreement -> confirmUpdate()
            viewModel.isChanged -> confirmCancel {
                viewModel.photoCancel()
                popBackStack()
            }
            else -> super.onNavigationClicked()
        }
    }

    override fun onResume() {
        super.onResume()

        // Each flag is removed as it is handled, so returning to this screen later does not apply
        // the same result twice.
        navController.getBackStackEntry(R.id.profilePhotoFragment).savedStateHandle.apply {
            if (remove<Boolean>(CANCEL) != null) {
                viewModel.photoCancel()
            }

            if (remove<Boolean>(UPDATE) != null) {
                viewModel.photoAdjusted()
                helper.photoUpdate()
            }
        }
    }

    /**
     * If the fragment has no context, no dialog is shown and nothing is deleted.
     */
    private fun confirmDelete() {
        context?.let {
            MaterialDialog(it).show(this) {
                title(R.string.profile_photo_remove_dialog_title)
                message(R.string.profile_photo_remove_dialog_prompt)
                negativeButton(R.string.action_cancel)
                // The delete runs only from the positive button; cancelling leaves the photo as it
                // is.
                positiveButton(R.string.profile_photo_remove_action) {
                    viewModel.photoDelete()
                    popBackStack()
                    showSnackbar(R.string.profile_photo_update_success)
                }
            }
        }
    }

    private fun confirmUpdate() {
        context?.let {
            MaterialDialog(it).show(this) {
                title(R.string.profile_photo_updating_dialog_title)
                message(R.string.profile_photo_updating_dialog_text)
                negativeButton(R.string.action_cancel)
                positiveButton(R.string.action_ok) {
                    viewModel.photoCommit()
                    showSnackbar(R.string.profile_photo_update_success)
                    popBackStack()
                }
            }
        }
    }

    internal fun photoAdjust() {
        navigateSafely(ProfilePhotoFragmentDirections.actionAdjust())
    }

    private fun setupListeners() {
        binding.run {
            // The box is set before the listener is attached, so this first assignment does not
            // write back into the view model.
            agreementCheckBox.isChecked = viewModel.acceptedAgreement
            agreementCheckBox.setOnCheckedChangeListener { _, isChecked ->
                viewModel.acceptedAgreement = isChecked
            }

            guidelinesLink.setOnClickListener {
                externalIntents.openUrl(requireContext(), "https://guidelines.example/help/support/photo-upload-guidelines")
            }
        }
    }

    private fun setupViewModelObservers() {
        viewModel.run {
            // Each collector restarts whenever the view reaches STARTED and stops when it drops
            // below. All three are tied to the view lifecycle, not the fragment.
            viewLifecycleOwner.lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    navigationIdFlow.collect { id ->
                        setNavIcon(id)
                    }
                }
            }

            viewLifecycleOwner.lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    profileFlow.collect { pp ->
                        photoUtil.loadImage(binding.photoImage, pp, viewLifecycleOwner)

                        // Launch the camera or gallery requested by the caller only once
                        if (checkArgs) {
                            checkArgs = false
                            // Source names are compared as strings. A value that matches neither
                            // CAMERA nor GALLERY only clears checkArgs and launches nothing.
                            when (args.source) {
                                Source.CAMERA.name -> helper.photoCapture()
                                Source.GALLERY.name -> helper.photoGallery()
                            }
                        }
                    }
                }
            }

            viewLifecycleOwner.lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // Actions are received one at a time from the channel. Only AdjustPhoto has an
                    // effect here; any other action is ignored.
                    for (action in viewModelChannel) {
                        when (action) {
                            ProfilePhotoViewModel.ProfilePhotoAction.AdjustPhoto -> photoAdjust()
                            else -> {}
                        }
                    }
                }
            }
        }
    }

    companion object {
        /**
         * CANCEL and UPDATE are keys in this destination's saved state handle. Only whether each
         * one is present matters, because onResume checks that remove returns non-null and ignores
         * the stored value.
         */
        const val CANCEL = "cancel"
        const val UPDATE = "update"
        private const val CHECK_ARGS = "check_args"

        const val MAX_SIZE = 4000
    }

    /**
     * The constant names, not the enum values, are what the source navigation argument is matched
     * against.
     */
    enum class Source {
        CAMERA,
        GALLERY
    }
}
