/*
 * Connects Android activity-result launchers to a PhotoModel so the UI can take a camera photo or
 * pick gallery images. SetupLaunchers must run in composition before photoCapture or photoGallery,
 * because it assigns the lateinit launchers those methods use. A camera result only reports
 * success or cancel to the model. Gallery picks are copied stream by stream on defaultDispatcher
 * while isBusy is true. An IOException is logged, reported as a cancel and shown as a toast.
 */
package org.valnoria.gliv.ui.photo

import android.content.Context
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.core.content.FileProvider
import co.touchlab.kermit.Logger
import java.io.IOException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import org.valnoria.gliv.ui.base.LocalNavigator
import org.valnoria.liv.R
import org.valnoria.mobile.ui.ext.toast

class PhotoStateImpl(
    private val context: Context?,
    private val defaultDispatcher: CoroutineDispatcher,
    override val model: PhotoModel,
) : PhotoState {

    /**
     * Held in Compose state so anything reading isBusy recomposes when copying starts and ends.
     */
    private val isBusyState = mutableStateOf(false)
    override val isBusy get() = isBusyState.value

    /**
     * Only this class sets it to true, when a multi-pick exceeds model.photoLimit, and nothing
     * here resets it.
     */
    val showLimitErrorState = mutableStateOf(false)

    /**
     * All three launchers are assigned only by SetupLaunchers, so launching before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var photoCaptureLauncher: ManagedActivityResultLauncher<Uri, Boolean>
    private lateinit var photoGalleryLauncherMulti: ManagedActivityResultLauncher<String, List<Uri>>
    private lateinit var photoGalleryLauncherOne: ManagedActivityResultLauncher<String, Uri?>

    @Composable
    fun SetupLaunchers() {
        val navigator = LocalNavigator.current
        val scope = rememberCoroutineScope()

        photoCaptureLauncher =
            rememberLauncherForActivityResult(contract = ActivityResultContracts.TakePicture()) { isSuccess ->
                if (isSuccess) {
                    model.photoAcquired()
                } else {
                    model.photoCancel()
                }
            }
        photoGalleryLauncherMulti =
            rememberLauncherForActivityResult(contract = ActivityResultContracts.GetMultipleContents()) { photoUris: List<Uri> ->
                if (photoUris.isNotEmpty()) {
                    // With a limit of 5 and 6 picks, the flag is set, nothing is copied, and
                    // photoCancel is not called.
                    if (photoUris.size > model.photoLimit) {
                        showLimitErrorState.value = true
                        return@rememberLauncherForActivityResult
                    }

                    // Copying runs off the main thread. If context is null the coroutine does
                    // nothing and the busy flag is never raised.
                    scope.launch(defaultDispatcher) {
                        context?.contentResolver?.let { contentResolver ->
                            isBusyState.value = true
                            try {
                                for (photoUri in photoUris) {
                                    // A null stream skips that URI without error. Each copied URI
                                    // calls photoAcquired once, so three picks give three calls.
                                    contentResolver.openInputStream(photoUri)?.use { inputStream ->
                                        model.photoCopy(inputStream)
                                        model.photoAcquired()
                                    }
                                }
                            } catch (e: IOException) {
                                Logger.e(e) { "Error copying photo" }
                                model.photoCancel()
                                navigator?.showToast({ it.getString(R.string.general_error) }, true)
                            } finally {
                                isBusyState.value = false
                            }
                        }
                    }
                } else {
                    model.photoCancel()
                }
            }
        photoGalleryLauncherOne =
            rememberLauncherForActivityResult(contract = ActivityResultContracts.GetContent()) { photoUri: Uri? ->
                if (photoUri != null) {
                    // Wrapping the single result in a list lets it run the same copy loop as the
                    // multi-pick path.
                    val photoUris = listOf(photoUri)
                    scope.launch(defaultDispatcher) {
                        context?.contentResolver?.let { contentResolver ->
                            isBusyState.value = true
                            try {
                                for (uri in photoUris) {
                                    contentResolver.openInputStream(uri)?.use { inputStream ->
                                        model.photoCopy(inputStream)
                                        model.photoAcquired()
                                    }
                                }
                            } catch (e: IOException) {
                                Logger.e(e) { "Error copying photo" }
                                model.photoCancel()
                                navigator?.showToast({ it.getString(R.string.general_error) }, true)
                            } finally {
                                isBusyState.value = false
                            }
                        }
                    }
                } else {
                    model.photoCancel()
                }
            }
    }

    override fun photoCapture() {
        val photoUri = model.photoNew()
        // A null result from photoNew launches nothing and gives no feedback.
        if (photoUri != null) {
            context?.let {
                try {
                    // Turns the target file into a content URI under the package name plus
                    // ".fileprovider" authority, so the camera app can write to it.
                    val photoPath = FileProvider.getUriForFile(
                        it,
                        "${it.applicationContext.packageName}.fileprovider",
                        photoUri
                    )
                    photoCaptureLauncher.launch(photoPath)
                } catch (e: Exception) {
                    Logger.e(e) { "Error capturing photo" }
                    it.toast(R.string.general_error)
                }
            }
        }
    }

    override fun photoGallery(multiple: Boolean) {
        if (multiple) {
            photoGalleryLauncherMulti.launch("image/*")
        } else {
            photoGalleryLauncherOne.launch("image/*")
        }
    }
}
