/*
 * Backs the profile photo screen with state flows: the profile from UserRepo, a pending local
 * photo file, remote renditions, the agreement flag, the navigation icon and the upload status.
 * load reads the profile and keeps, drops or picks up the pending file. photoNew and photoCopy
 * fill that file, and photoAcquired moves on to cropping. Every change to the pending file is
 * reported, and updateChanged turns the change flag and saved agreement into the navigation icon.
 * Dialogs go through setDialogUiState and close when dialogUiState is set to null.
 */
package org.valnoria.gliv.ux.settings.photo

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.ArrowBack
import androidx.compose.material.icons.outlined.Check
import androidx.compose.material.icons.outlined.Close
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.File
import java.io.InputStream
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.valnoria.gliv.analytics.Analytics
import org.valnoria.gliv.inject.DefaultDispatcher
import org.valnoria.gliv.model.data.ProfilePrivate
import org.valnoria.gliv.model.data.UploadStatus
import org.valnoria.gliv.model.repository.UserRepo
import org.valnoria.gliv.model.webservice.gliv.deleteProfileImage
import org.valnoria.gliv.ui.base.BaseViewModel
import org.valnoria.gliv.ui.base.buildDialogConfirm
import org.valnoria.gliv.ui.base.buildDialogDiscard
import org.valnoria.gliv.ui.photo.PhotoModel
import org.valnoria.gliv.ui.util.CoilManager
import org.valnoria.gliv.ui.util.PhotoUtil
import org.valnoria.gliv.ux.settings.crop.ProfilePhotoCropRoute
import org.valnoria.liv.R
import org.valnoria.mobile.ext.stateInDefault

/**
 * The profile photo screen: shows the current photo, takes a new one from the camera or gallery (then the crop
 * screen), and uploads or deletes it.
 */
@HiltViewModel
class ProfilePhotoViewModel @Inject constructor(
    analytics: Analytics,
    val savedStateHandle: SavedStateHandle,
    val coilManager: CoilManager,
    val photoUtil: PhotoUtil,
    val userApi: UserRepo,
    @DefaultDispatcher override val defaultDispatcher: CoroutineDispatcher,
) : BaseViewModel(analytics, "Profile Photo"), PhotoModel {

    /** Where the route asks the new photo to come from. */
    enum class Source {
        CAMERA,
        GALLERY,
    }

    /**
     * Null until the repository flow first emits; photoFlow filters those nulls, so no photo is
     * resolved before a profile arrives.
     */
    val profileFlow: StateFlow<ProfilePrivate?> = userApi.profileFlow().stateInDefault(viewModelScope, null)
    val isLoadedFlow: StateFlow<Boolean> = ProfilePhotoViewModelSpecialMapFlow(profileFlow).stateInDefault(viewModelScope, false)

    /**
     * Local file for a new or cropped photo, null when none is pending; set by photoNew and
     * photoFind, cleared by photoCancel, photoDelete and photoClear.
     */
    private val _photoFileFlow = MutableStateFlow<File?>(null)
    override val photoFileFlow: StateFlow<File?> = _photoFileFlow.asStateFlow()
    /**
     * Holds personalRenditions as last read by load; a non-blank value makes load look for an
     * existing file.
     */
    private val _renditionsFlow = MutableStateFlow<String?>(null)
    override val renditionsFlow: StateFlow<String?> = _renditionsFlow.asStateFlow()

    /**
     * Public and mutable, so code outside this class can set it; updateChanged reads it to pick
     * the navigation icon.
     */
    val _isChangedFlow = MutableStateFlow(false)
    val isChangedFlow: StateFlow<Boolean> = _isChangedFlow.asStateFlow()
    val changedImageFlow: StateFlow<Boolean> = isChangedFlow

    // Kept in the saved state as well, so acceptance survives process recreation.
    val _acceptedAgreementFlow = MutableStateFlow(savedStateHandle.get<Boolean>(ACCEPTED_AGREEMENT) ?: false)
    val acceptedAgreementFlow: StateFlow<Boolean> = _acceptedAgreementFlow.asStateFlow()

    val _navigationIconFlow = MutableStateFlow<ImageVector>(Icons.AutoMirrored.Outlined.ArrowBack)
    val navigationIconFlow: StateFlow<ImageVector> = _navigationIconFlow.asStateFlow()

    val _uploadStatusFlow = MutableStateFlow<UploadStatus?>(null)
    val uploadStatusFlow: StateFlow<UploadStatus?> = _uploadStatusFlow.asStateFlow()

    /** The photo shown: the pending file, else the stored image file, else the remote renditions. */
    val photoFlow: StateFlow<Any?> = combine(profileFlow.filterNotNull(), photoFileFlow) { profile, file ->
        resolvePhoto(profile, file)
    }.stateInDefault(viewModelScope, null)

    override val photoLimit: Int = 1
    override var limitPromptHasBeenShown: Boolean = false

    /**
     * Reads and writes the dialog state held by helperDelegate; null means no dialog.
     */
    var dialogUiState: Any?
        get() = helperDelegate.dialogUiStateFlow.value
        set(value) {
            helperDelegate.setDialogUiState(value)
        }

    init {
        // A pending photo file means the user has changed the image
        photoFileFlow.onEach { reportPhotoChange(it, analytics) }.launchIn(viewModelScope)
        viewModelScope.launch { loadDefault() }
    }

    /**
     * Reads the profile and sets up the pending file: [cancel] drops the cropped file, [update] picks it up (after
     * the crop screen saved it).
     */
    suspend fun load(cancel: Boolean, update: Boolean) {
        // Without a profile, the renditions and pending file keep their current values.
        val profilePrivate = userApi.profileGet() ?: return
        // Set before the branch below, which reads it back through renditionsFlow.
        _renditionsFlow.value = profilePrivate.personalRenditions

        // Cases are tried in order, so cancel wins over update. With cancel and update both false,
        // renditions "r" trigger a file lookup; blank renditions leave the pending file untouched.
        when {
            cancel -> photoClear(profilePrivate)
            !update && !renditionsFlow.value.isNullOrBlank() -> photoFind(profilePrivate)
            update -> photoFind(profilePrivate)
        }
    }

    /** Toggles the upload agreement; the navigation icon then offers commit (check) or close. */
    fun onAcceptedAgreement() {
        // The saved value is written from the old flow value before the flow flips, so both hold
        // the new value; updateChanged reads the saved one.
        savedStateHandle[ACCEPTED_AGREEMENT] = !acceptedAgreementFlow.value
        _acceptedAgreementFlow.value = acceptedAgreementFlow.value.not()
        updateChanged()
    }

    fun updateChanged() {
        // Changed and agreed gives Check, changed but not agreed gives Close, unchanged gives the
        // back arrow.
        _navigationIconFlow.value = if (isChangedFlow.value) {
            if (savedStateHandle.get<Boolean>(ACCEPTED_AGREEMENT) == true) Icons.Outlined.Check else Icons.Outlined.Close
        } else {
            Icons.AutoMirrored.Outlined.ArrowBack
        }
    }

    fun onShowConfirmCancelDialog(onConfirm: () -> Unit) {
        // The dialog's dismiss action goes through dismissDialog, and onConfirm is the caller's.
        setDialogUiState(buildDialogDiscard(::dismissDialog, onConfirm))
    }

    fun onShowConfirmDeleteDialog(onConfirm: () -> Unit) {
        setDialogUiState(
            buildDialogConfirm(
                R.string.profile_photo_remove_dialog_title,
                R.string.profile_photo_remove_dialog_prompt,
                R.string.profile_photo_remove_action,
                onConfirm,
                ::dismissDialog,
            ),
        )
    }

    fun onShowConfirmUpdateDialog(onConfirm: () -> Unit) {
        setDialogUiState(
            buildDialogConfirm(
                R.string.profile_photo_updating_dialog_title,
                R.string.profile_photo_updating_dialog_text,
                R.string.action_ok,
                onConfirm,
                ::dismissDialog,
            ),
        )
    }

    override fun dismissDialog() {
        dialogUiState = null
    }

    /** Uploads the pending photo on the app's behalf, then calls [onSuccess] when it worked. */
    fun onPhotoCommit(onSuccess: () -> Unit) {
        // photoCommit runs in viewModelScope and is cancelled along with it.
        viewModelScope.launch { photoCommit(onSuccess) }
    }

    override fun limitPromptWasShown() {
        setLimitPromptShown(true)
    }

    override fun photoAcquired() {
        navigate(ProfilePhotoCropRoute, false)
    }

    override fun photoCancel() {
        // Deletes the file on disk before dropping it; does nothing when no file is pending.
        photoFileFlow.value?.delete()
        _photoFileFlow.value = null
    }

    override fun photoCopy(stream: InputStream) {
        // When there is neither a pending file nor a profile, photoNew returns null and the stream
        // is not copied.
        photoNew()?.let { photoUtil.copyImageFile(stream, it) }
    }

    override fun photoDelete() {
        // The server delete runs in its own coroutine; the local file, pending state and
        // renditions are cleared at once without waiting for it.
        viewModelScope.launch { userApi.glivService.deleteProfileImage() }
        photoFileFlow.value?.delete()
        _photoFileFlow.value = null
        _renditionsFlow.value = null
        analytics.postEvent("Delete Profile Photo")
    }

    /**
     * Reuses the pending file, else derives one from the loaded profile and makes it pending. Null
     * when no profile has arrived yet.
     */
    override fun photoNew(): File? = photoFileFlow.value
        ?: profileFlow.value?.let { photoUtil.imageFile(it) }?.also { _photoFileFlow.value = it }

    private fun photoClear(profile: ProfilePrivate) {
        // Deletes the profile's image file on disk, then clears the pending state.
        photoUtil.imageFile(profile).delete()
        _photoFileFlow.value = null
    }

    private fun photoFind(profile: ProfilePrivate) {
        // Only an existing file becomes pending; if it is missing, the previous value stays.
        photoUtil.imageFile(profile).takeIf { it.exists() }?.let {
            _photoFileFlow.value = it
        }
    }

    companion object {
        /**
         * Key of the agreement flag in the saved state: read at construction and by updateChanged,
         * written by onAcceptedAgreement.
         */
        const val ACCEPTED_AGREEMENT = "acceptedAgreement"
    }
}
