/*
 * Full-screen photo viewer that shows one image and reacts to delete and close requests from its
 * view model. onCreateView inflates the data-bound layout. onViewCreated gives the view model the
 * previous back stack entry's saved state handle, binds it to the layout, and starts
 * lifecycle-scoped collectors. Image updates are drawn through the injected photo util. A delete
 * request asks for confirmation before deleting and popping back, while a close request pops back
 * at once.
 */
package org.valnoria.gliv.ux.discover.media.image

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.valnoria.gliv.R
import org.valnoria.gliv.databinding.FragmentPhotoViewBinding
import org.valnoria.gliv.model.data.AllowRotation
import org.valnoria.gliv.ui.util.MaterialDialog
import org.valnoria.gliv.ui.util.PhotoUtil
import org.valnoria.mobile.ext.LifecycleGroup

@AndroidEntryPoint
class PhotoViewFragment : Hilt_PhotoViewFragment(), AllowRotation {

    override val showToolBar = false

    override val screenName = "Image View"

    @Inject
    lateinit var photoUtil: PhotoUtil

    private val viewModel: PhotoViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = DataBindingUtil.inflate<FragmentPhotoViewBinding>(inflater, R.layout.fragment_photo_view, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val navController = findNavController()
        // This is null when the viewer is the first destination on the back stack, and the view
        // model receives that null as is.
        val savedStateHandle = navController.previousBackStackEntry?.savedStateHandle
        viewModel.navSavedStateHandle = savedStateHandle

        binding.viewModel = viewModel

        // Without a lifecycle owner, observable values bound in the layout would not refresh the
        // views.
        binding.lifecycleOwner = this

        setupViewModelObservers()
    }

    private fun setupViewModelObservers() {
        // Collect only while the fragment is at least STARTED
        LifecycleGroup(this).apply {
            viewModel.noteItemFlow.collectWhen(Lifecycle.State.STARTED) {
                // Each emitted item replaces the image shown in the photo view.
                photoUtil.loadImage(binding.photoImage, it, this@PhotoViewFragment)
            }

            viewModel.viewModelChannel.receiveWhen(Lifecycle.State.STARTED) {
                when (it) {
                    PhotoViewModel.PhotoAction.PhotoDelete -> confirmDelete()
                    PhotoViewModel.PhotoAction.PhotoClose -> finish()
                }
            }
        }
    }

    private fun confirmDelete() {
        MaterialDialog(requireContext()).show(this) {
            title(R.string.photo_delete_dialog_title)
            message(R.string.photo_delete_dialog_prompt)
            negativeButton(R.string.action_cancel)
            // Deletion runs only on confirmation, and cancelling leaves both the photo and the
            // screen unchanged.
            positiveButton(R.string.action_delete) {
                viewModel.deletePhoto()
                finish()
            }
        }
    }

    private fun finish() {
        // Returns to the destination whose saved state handle was passed to the view model.
        findNavController().popBackStack()
    }
}
