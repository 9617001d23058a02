/*
 * Drives a fragment's photo picking and preview. It launches the camera or the gallery, passes the
 * result to the PhotoModel, and redraws the ImageView. Both activity-result launchers are
 * registered when the helper is constructed, so it must be created during the fragment's setup.
 * The owner assigns model, photoView and photoMissingId. photoUpdate reads the model's file and
 * rendition flows to choose between a local file, a remote rendition and a placeholder.
 */
package org.valnoria.gliv.ui.photo

import android.net.Uri
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.DrawableRes
import androidx.annotation.VisibleForTesting
import androidx.core.content.FileProvider
import androidx.lifecycle.lifecycleScope
import dagger.hilt.EntryPoint
import dagger.hilt.EntryPoints
import dagger.hilt.InstallIn
import dagger.hilt.android.components.FragmentComponent
import java.io.IOException
import kotlinx.coroutines.flow.collect
import org.valnoria.gliv.R
import org.valnoria.gliv.ui.base.BaseFragment
import org.valnoria.gliv.ui.dialogs.PhotoSourceDialog
import org.valnoria.gliv.ui.util.CoilManager
import org.valnoria.gliv.ui.util.PhotoUtil
import timber.log.Timber

class PhotoHelper(private val fragment: BaseFragment<*>) {
  @VisibleForTesting
  var model: PhotoModel? = null

  @DrawableRes
  @VisibleForTesting
  var photoMissingId = 0

  @VisibleForTesting
  var photoView: ImageView? = null

  /**
   * Cached entry point, filled lazily by inject() on the first photoUpdate that gets past its null
   * checks.
   */
  private var inject: InjectHelper? = null

  /**
   * On success, the camera has written to the file passed to launch, so the view redraws before
   * photoAcquired; a failure or a back press calls photoCancel.
   */
  private val photoCaptureLauncher = fragment.registerForActivityResult(ActivityResultContracts.TakePicture()) { isSuccess ->
    model?.also { model ->
      if (isSuccess) {
        photoUpdate()
        model.photoAcquired()
      } else {
        model.photoCancel()
      }
    }
  }

  /**
   * A null uri means the user backed out; a non-null uri is copied into the model before the
   * redraw.
   */
  private val photoGalleryLauncher = fragment.registerForActivityResult(ActivityResultContracts.GetContent()) { uri: Uri? ->
    model?.also { model ->
      if (uri != null) {
        try {
          val stream = fragment.lifecycleActivity?.contentResolver?.openInputStream(uri)
          // If the activity or the stream resolves to null, the model receives neither
          // photoAcquired nor photoCancel.
          if (stream != null) {
            model.photoCopy(stream)
            photoUpdate()
            model.photoAcquired()
          }
        } catch (e: IOException) {
          Timber.e(e, "Error copying photo")
          fragment.showSnackbar(R.string.general_error)
        }
      } else {
        model.photoCancel()
      }
    }
  }

  init {
    // The model is read when the fragment first starts; if it is still null then, the safe call
    // ends and the flow is never collected.
    fragment.lifecycleScope.launchWhenStarted {
      model?.photoFileFlow?.collect {
        photoUpdate()
      }
    }
    fragment.lifecycleScope.launchWhenStarted {
      model?.renditionsFlow?.collect {
        photoUpdate()
      }
    }
  }

  private fun inject(): InjectHelper {
    return inject ?: EntryPoints.get(fragment, InjectHelper::class.java).also { inject = it}
  }

  /**
   * photoNew supplies the target file, and a null file aborts the capture. The file is then shared
   * through the "<packageName>.fileprovider" authority so the camera can write to it.
   */
  fun photoCapture() {
    model?.also { model ->
      val file = model.photoNew() ?: return
      fragment.context?.also { context ->
        val uri = FileProvider.getUriForFile(context, context.applicationContext.packageName + ".fileprovider", file)
        photoCaptureLauncher.launch(uri)
      }
    }
  }

  fun photoGallery() {
    photoGalleryLauncher.launch("image/*")
  }

  fun photoPrompt() {
    model?.apply {
      val file = photoFileFlow.value
      val renditionName = renditionsFlow.value

      // The add dialog appears only when there is no existing local file and the rendition name is
      // null or blank. For example, a missing file with rendition "a1" still gets the change
      // dialog with delete.
      if (file == null || !file.exists()) {
        if (renditionName == null || renditionName.isBlank()) {
          //Prompt for new photo
          PhotoSourceDialog.showAddPhoto(fragment.childFragmentManager).apply {
            onCameraClick = { photoCapture() }
            onGalleryClick = { photoGallery() }
          }
          return
        }
      }

      //Prompt for existing photo
      PhotoSourceDialog.showChangePhoto(fragment.childFragmentManager).apply {
        onCameraClick = { photoCapture() }
        onGalleryClick = { photoGallery() }
        onDeleteClick = { photoDelete() }
      }
    }
  }

  fun photoUpdate() {
    val model = model ?: return
    val photoView = photoView ?: return

    val file = model.photoFileFlow.value
    val renditionName = model.renditionsFlow.value
    // Visibility follows the same rule: GONE only when the file is absent and the rendition is
    // blank or null.
    model.photoVisibility.set(if (file == null || !file.exists()) {
      if (renditionName == null || renditionName.isBlank()) View.GONE else View.VISIBLE
    } else {
      View.VISIBLE
    })

    val inject = inject()

    if (file != null && file.exists()) {
      photoView.scaleType = ImageView.ScaleType.CENTER_CROP
      photoView.imageTintList = null
      inject.photoUtil.loadImage(photoView, file, fragment, false)
    } else if (renditionName != null && !renditionName.isBlank()) {
      photoView.scaleType = ImageView.ScaleType.CENTER_CROP
      photoView.imageTintList = null
      // Fragments implementing ReplaceablePhoto clear coilManager's mappings first and then load
      // with cacheable false.
      val cacheable = fragment !is ReplaceablePhoto
      if (!cacheable) inject.coilManager.clearMappings()
      inject.photoUtil.loadImage(photoView, renditionName, fragment, cacheable = cacheable)
    } else {
      // With no photo, a nonzero photoMissingId shows that drawable centered and tinted gray; zero
      // clears the image.
      if (photoMissingId != 0) {
        photoView.setImageResource(photoMissingId)
        photoView.scaleType = ImageView.ScaleType.CENTER
        photoView.imageTintList = ColorStateList.valueOf(Color.GRAY)
      } else {
        photoView.setImageDrawable(null)
      }
    }
  }

  /**
   * Hilt entry point that supplies PhotoUtil and CoilManager from the fragment component.
   */
  @EntryPoint
  @InstallIn(FragmentComponent::class)
  interface InjectHelper {
    val photoUtil: PhotoUtil
    val coilManager: CoilManager
  }
}
