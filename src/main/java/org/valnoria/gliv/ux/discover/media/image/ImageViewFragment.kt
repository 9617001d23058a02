/*
 * Shows one image full screen and offers share, save and copy actions from the options menu. The
 * navigation arguments go to ImageViewViewModel, and its imageFlow emits either renditions or a
 * plain URL. Each value it emits is handed to Coil, which draws it into binding.photoImage.
 * Sharing and saving read the flow's current value and act only when it is ImageRenditions.
 * Copying instead takes the drawable that is already on screen.
 */
package org.valnoria.gliv.ux.discover.media.image

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.graphics.drawable.toBitmap
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.navArgs
import coil.Coil
import coil.request.ImageRequest
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.valnoria.gliv.ExternalIntents
import org.valnoria.gliv.R
import org.valnoria.gliv.databinding.FragmentImageViewBinding
import org.valnoria.gliv.model.data.AllowRotation
import org.valnoria.gliv.ui.util.PhotoUtil
import org.valnoria.mobile.ext.LifecycleGroup
import org.valnoria.mobile.image.ImageRenditions

@AndroidEntryPoint
class ImageViewFragment : Hilt_ImageViewFragment(), AllowRotation {
    @Inject
    lateinit var externalIntents: ExternalIntents

    @Inject
    lateinit var photoUtil: PhotoUtil

    private val args: ImageViewFragmentArgs by navArgs()
    private val viewModel: ImageViewViewModel by viewModels()

    override fun getScreenName(): String = "Image View"

    /**
     * The navigation icon is the close drawable, given by its drawable resource id.
     */
    override val navigationId: Int
        get() = R.drawable.ic_close_24

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated with attachToRoot set to false because the fragment framework attaches the
        // returned root to the container itself.
        _binding = DataBindingUtil.inflate<FragmentImageViewBinding>(inflater, R.layout.fragment_image_view, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Collection starts before the arguments reach the view model, so the collector is already
        // in place when the arguments produce an image.
        setupViewModelObservers()

        viewModel.setArgs(args)
    }

    private fun setupViewModelObservers() = viewModel.apply {
        LifecycleGroup(this@ImageViewFragment).apply {
            // Values are collected only while the fragment is at least STARTED. Each value,
            // whether renditions or a URL string, is passed to Coil unchanged as the request data.
            imageFlow.collectWhen(Lifecycle.State.STARTED) { imageRenditionsOrUrl ->
                val imageView: ImageView = binding.photoImage

                // Binding the request to the fragment's lifecycle makes Coil hold it until the
                // fragment is started and cancel it when the fragment is destroyed.
                Coil.imageLoader(imageView.context).enqueue(
                    ImageRequest.Builder(imageView.context)
                        .data(imageRenditionsOrUrl)
                        .target(imageView)
                        .lifecycle(this@ImageViewFragment)
                        .build()
                )
            }
        }
    }

    /**
     * The three handled items return true to mark the selection as consumed. Any other item falls
     * through to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.moreOptions -> {
                chooseMoreOptions()
                return true
            }
            R.id.saveImage -> {
                saveImage()
                return true
            }
            R.id.copyImage -> {
                copyImage()
                return true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * A plain URL value fails the cast, so the share action silently does nothing for it.
     */
    private fun chooseMoreOptions() {
        (viewModel.imageFlow.value as? ImageRenditions)?.let { image ->
            externalIntents.shareImage(requireContext(), image, this)
        }
    }

    private fun copyImage() {
        // Copies whatever Coil has drawn. Before loading finishes the drawable is null, so nothing
        // is copied and no snackbar appears.
        binding.photoImage.drawable?.let { drawable ->
            photoUtil.copyToClipboard(drawable.toBitmap())
            showSnackbar(R.string.image_copied_to_clipboard)
        }
    }

    private fun saveImage() {
        (viewModel.imageFlow.value as? ImageRenditions)?.let { image ->
            photoUtil.saveMediaToStorage(requireActivity(), image, getString(R.string.app_name)) {
                // The snackbar is shown from the completion callback passed to saveMediaToStorage,
                // not right after the call.
                showSnackbar(R.string.image_saved_to_photos)
            }
        }
    }

}
