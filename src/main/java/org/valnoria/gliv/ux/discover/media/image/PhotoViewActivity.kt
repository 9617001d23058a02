/*
 * Shows one note item's photo full screen and handles closing or deleting it. onCreate first gives
 * the view model the note item id and read-only flag from the navigation arguments, then starts
 * two collectors. Each note item emitted on noteItemFlow is loaded into the PhotoView. Events read
 * from viewModelChannel either finish the activity or open a delete confirmation. On confirmation,
 * the view model deletes the photo and the activity closes.
 */
package org.valnoria.gliv.ux.discover.media.image

import android.os.Bundle
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.navigation.navArgs
import com.github.chrisbanes.photoview.PhotoView
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.collect
import org.valnoria.gliv.R
import org.valnoria.gliv.databinding.ActivityPhotoViewBinding
import org.valnoria.gliv.mgr.analytics.Analytics
import org.valnoria.gliv.model.data.AllowRotation
import org.valnoria.gliv.ui.base.BaseActivity
import org.valnoria.gliv.ui.util.MaterialDialog
import org.valnoria.gliv.ui.util.PhotoUtil

@AndroidEntryPoint
class PhotoViewActivity : BaseActivity(), AllowRotation {
    @Inject
    lateinit var analytics: Analytics

    @Inject
    lateinit var photoUtil: PhotoUtil

    private lateinit var binding: ActivityPhotoViewBinding
    private val viewModel by viewModels<PhotoViewModel>()
    private val args by navArgs<PhotoViewActivityArgs>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The full-screen flags are set before setContentView, so the layout is never shown with
        // the status bar.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )

        binding = DataBindingUtil.setContentView(this, R.layout.activity_photo_view)
        // The view model needs the id before the collectors start, because noteItemFlow depends on
        // it.
        viewModel.setupNoteItem(args.noteItemId, args.isReadOnly)
        binding.viewModel = viewModel
        binding.lifecycleOwner = this

        setupObservers()
        setupEventChannel()

        analytics.postScreen("image-view")
        analytics.postScreen("image-view")
    }

    override fun onDestroy() {
        // Open dialogs, such as the delete confirmation, are dismissed before the activity is torn
        // down.
        BaseActivity.dismissAllDialogs(supportFragmentManager)
        super.onDestroy()
    }

    private fun setupObservers() = viewModel.apply {
        // launchWhenStarted pauses collection while the activity is stopped, and each new note
        // item reloads the image.
        lifecycleScope.launchWhenStarted {
            noteItemFlow.collect { noteItem ->
                val photoImage = findViewById<PhotoView>(R.id.photoImage)
                photoUtil.loadImage(photoImage, noteItem, this@PhotoViewActivity)
            }
        }
    }

    private fun setupEventChannel() = viewModel.apply {
        lifecycleScope.launchWhenStarted {
            // Iterating the channel takes each event once, and the loop ends when the channel
            // closes.
            for (event in viewModelChannel) {
                when (event) {
                    PhotoViewModel.PhotoAction.PhotoClose -> {
                        finish()
                    }
                    PhotoViewModel.PhotoAction.PhotoDelete -> {
                        confirmDelete()
                    }
                }
            }
        }
    }

    private fun confirmDelete() {
        MaterialDialog(this).show(this) {
            title(R.string.photo_delete_dialog_title)
            message(R.string.photo_delete_dialog_prompt)
            negativeButton(R.string.action_cancel)
            // Only the positive button deletes the photo, and the activity then closes; cancel
            // keeps the photo and stays on screen.
            positiveButton(R.string.action_delete) {
                viewModel.deletePhoto()
                finish()
            }
        }
    }
}
