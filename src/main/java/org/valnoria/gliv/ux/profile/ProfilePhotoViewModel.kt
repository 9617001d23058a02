/*
 * Backs a profile photo editing screen. It loads the user's private profile, tracks a pending
 * local photo file in photoFileFlow, and derives view visibilities and the navigation icon from
 * that file and the saved agreement flag. Each emission of photoFileFlow sets isChanged and calls
 * update through the collector in init. Picking a photo runs photoAcquired, which sends
 * AdjustPhoto, and then photoAdjusted; photoCopy writes the picked stream into the file from
 * photoNew. photoCommit uploads that file, clears it, and reports the outcome through
 * userApi.uploadStatusFlow.
 */
package org.valnoria.gliv.ux.profile

import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.compose.runtime.mutableStateOf
import androidx.databinding.ObservableInt
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import java.io.File
import java.io.IOException
import java.io.InputStream
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import org.valnoria.gliv.R
import org.valnoria.gliv.analytics.Analytics
import org.valnoria.gliv.model.api.UserApi
import org.valnoria.gliv.model.data.ProfilePrivate
import org.valnoria.gliv.model.data.UploadStatus
import org.valnoria.gliv.model.repository.UserManager
import org.valnoria.gliv.ui.base.BaseViewModel
import org.valnoria.gliv.ui.ext.launchOnIO
import org.valnoria.gliv.ui.ext.withContextMain
import org.valnoria.gliv.ui.photo.PhotoModel
import org.valnoria.gliv.ui.util.CoilManager
import org.valnoria.gliv.ui.util.PhotoUtil
import org.valnoria.gliv.util.appScope
import org.valnoria.mobile.image.ImageRenditions

class ProfilePhotoViewModel @Inject constructor(
    val savedStateHandle: SavedStateHandle,
    private val analytics: Analytics,
    private val coilManager: CoilManager,
    private val photoUtil: PhotoUtil,
    private val userApi: UserApi,
    private val userManager: UserManager,
) : BaseViewModel<ProfilePhotoViewModel.ProfilePhotoAction>(), PhotoModel {

    sealed class ProfilePhotoAction {
        object AdjustPhoto : ProfilePhotoAction()
    }

    var isChanged = false
        private set

    val profileFlow = MutableStateFlow(ProfilePrivate())

    override val photoFileFlow = MutableStateFlow<File?>(null)
    override val photoVisibility = ObservableInt(GONE)
    override val promptState = mutableStateOf(false)

    override val renditionsFlow = MutableStateFlow<String?>(null)

    val navigationIdFlow = MutableStateFlow(R.drawable.ic_arrow_back_24)

    val unchangedImageVisibility = ObservableInt(VISIBLE)
    val changedImageVisibility = ObservableInt(GONE)

    init {
        // A pending photo file means the user has changed the image
        viewModelScope.launch {
            photoFileFlow.collect {
                // A file counts as a change even when load found it already on disk, not only when
                // the user picked it.
                isChanged = it != null
                update()
            }
        }
    }

    /**
     * Kept in savedStateHandle under ACCEPTED_AGREEMENT, so it survives state restoration; the
     * setter calls update so the navigation icon switches between close and check.
     */
    var acceptedAgreement: Boolean
        get() = savedStateHandle[ACCEPTED_AGREEMENT] ?: false
        set(value) {
            savedStateHandle[ACCEPTED_AGREEMENT] = value
            update()
        }

    fun load(cancel: Boolean, update: Boolean) = viewModelScope.launchOnIO {
        val profilePrivate = userApi.profileGet(userManager.accountUserId) ?: return@launchOnIO

        renditionsFlow.value = profilePrivate.personalRenditions

        // The first matching branch wins: cancel beats update. With cancel=false and update=false,
        // an existing file is looked up only if the renditions just stored are non-blank. When
        // both flags are false and the renditions are blank, nothing happens.
        when {
            cancel -> photoClear(profilePrivate)
            !update && !renditionsFlow.value.isNullOrBlank() -> photoFind(profilePrivate)
            update -> photoFind(profilePrivate)
        }

        // Published after the branch; photoClear and photoFind use the freshly fetched profile,
        // not profileFlow.
        profileFlow.value = profilePrivate
    }

    override fun photoAcquired() {
        sendAsync(ProfilePhotoAction.AdjustPhoto)
    }

    fun photoAdjusted() {
        photoFind(profileFlow.value)
        // Renditions are cleared only after photoFind has had the chance to set the file.
        renditionsFlow.value = null
        update()
    }

    override fun photoCancel() {
        photoFileFlow.value?.delete()
        photoFileFlow.value = null
    }

    private fun photoClear(profile: ProfilePrivate) {
        photoUtil.imageFile(profile).delete()
        photoFileFlow.value = null
    }

    /**
     * Runs on appScope rather than viewModelScope.
     */
    fun photoCommit() = appScope.launch {
        userApi.uploadStatusFlow.value = UploadStatus.UPLOADING

        // With no pending file the result is false, so the status ends as FAILED.
        val success = photoFileFlow.value?.let {
            userApi.profilePhotoSet(it)
        } ?: false

        // The pending file is deleted whether or not the upload succeeded; the null emission
        // resets isChanged through the collector.
        photoCancel()

        withContextMain {
            if (success) {
                analytics.postEvent("Save Profile Photo")
                // Uses the renditions from the last load; with none known, the whole Coil cache is
                // cleared instead.
                profileFlow.value.personalRenditions.let {
                    if (it == null) {
                        coilManager.clearCache()
                    } else {
                        coilManager.clearRenditions(ImageRenditions(it))
                    }
                }
                userApi.uploadStatusFlow.value = UploadStatus.SUCCESS
            } else {
                userApi.uploadStatusFlow.value = UploadStatus.FAILED
            }
        }
    }

    @Throws(IOException::class)
    override fun photoCopy(stream: InputStream) {
        // photoNew reuses or creates the pending file and emits it, so isChanged turns true before
        // the copy finishes.
        photoUtil.copyImageFile(stream, photoNew())
    }

    override fun photoDelete() {
        userApi.profilePhotoDelete()
        photoFileFlow.value?.delete()
        photoFileFlow.value = null
        renditionsFlow.value = null
        analytics.postEvent("Delete Profile Photo")
    }

    private fun photoFind(profile: ProfilePrivate) {
        // A missing file leaves photoFileFlow unchanged rather than nulling it.
        photoUtil.imageFile(profile).takeIf { it.exists() }?.let {
            photoFileFlow.value = it
        }
    }

    /**
     * The file path is derived from profileFlow's current profile, so it depends on load having
     * finished.
     */
    override fun photoNew() = photoFileFlow.value
        ?: photoUtil.imageFile(profileFlow.value).also { photoFileFlow.value = it }

    internal fun update() = viewModelScope.launch {
        changedImageVisibility.set(if (isChanged) VISIBLE else GONE)
        unchangedImageVisibility.set(if (isChanged) GONE else VISIBLE)

        // For example, no change gives the back arrow, a change without agreement gives close, and
        // a change with agreement gives check.
        navigationIdFlow.value = if (!isChanged) {
            R.drawable.ic_arrow_back_24
        } else {
            if (!acceptedAgreement) {
                R.drawable.ic_close_24
            } else {
                R.drawable.ic_check_24
            }
        }
    }

    companion object {
        const val ACCEPTED_AGREEMENT = "acceptedAgreement"
    }
}
