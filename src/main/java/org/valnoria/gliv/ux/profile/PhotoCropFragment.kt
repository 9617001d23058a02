/*
 * Shows the profile photo in a crop view, lets the user rotate it in quarter turns, and on save
 * writes the cropped image to the view model's destination URI before closing. Results go back
 * through the saved state handle of the profilePhotoFragment back stack entry: "update" after a
 * successful save and "cancel" when the close icon is tapped. The view model's bitmap flow is
 * collected while the view is at least started.
 */
package org.valnoria.gliv.ux.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import org.valnoria.gliv.R
import org.valnoria.gliv.databinding.FragmentPhotoCropBinding
import org.valnoria.gliv.ui.ext.launchOnMain
import org.valnoria.gliv.util.appScope
import org.valnoria.mobile.ext.LifecycleGroup

@AndroidEntryPoint
class PhotoCropFragment : Hilt_PhotoCropFragment() {
    override val screenName = ""
    override val titleId = R.string.profile_photo_adjust_title
    override val navigationId = R.drawable.ic_close_24
    override val menuId = R.menu.menu_crop

    private val viewModel: PhotoCropViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is inflated without a parent, and the base class exposes it as binding.
        _binding = FragmentPhotoCropBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupListeners()
        setupViewModelObservers()

        try {
            // getBackStackEntry throws IllegalArgumentException when profilePhotoFragment is not
            // on the back stack. That case is ignored, and the handle stays unassigned.
            viewModel.savedStateHandle = navController.getBackStackEntry(R.id.profilePhotoFragment).savedStateHandle
        } catch (_: IllegalArgumentException) {
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_save -> {
                save()
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onNavigationClicked() {
        // Sets the flag before the base handler runs, so it is already stored when the previous
        // screen reads it.
        viewModel.savedStateHandle["cancel"] = true
        super.onNavigationClicked()
    }

    /**
     * Runs in appScope rather than the view's lifecycle scope.
     */
    private fun save() = appScope.launchOnMain {
        val destinationUri = viewModel.destinationUri
        // Stays null when no profile has been mapped yet, because no target exists; await suspends
        // until the crop is written.
        val uri = destinationUri?.let { binding.cropImageView.saveCropImageAsync(it).await() }
        if (uri != null) {
            viewModel.savedStateHandle["update"] = true
        }
        // The screen closes whether or not the save produced a URI. Only a non-null result sets
        // "update".
        popBackStack()
    }

    private fun setupListeners() {
        binding.rotateLeft.setOnClickListener { binding.cropImageView.rotateImage(-90) }
        binding.rotateRight.setOnClickListener { binding.cropImageView.rotateImage(90) }
    }

    private fun setupViewModelObservers() {
        val group = LifecycleGroup(viewLifecycleOwner)
        val bitmapFlow = viewModel.bitmapFlow
        group.lifecycleOwner.lifecycleScope.launch {
            // Collection starts each time the view reaches STARTED and is cancelled when it drops
            // below, so bitmaps only reach a visible view.
            group.lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                bitmapFlow
                    .collect {
                        binding.cropImageView.setImageBitmap(it)
                    }
            }
        }
    }

}
