/*
 * Loads the profile photo from UserRepo as a bitmap for the shared crop flow. On each profile
 * emission it records the user ID, then chooses the local image file if one exists or the remote
 * renditions if not. It decodes that source with Coil and writes the bitmap, or null, into
 * photoFlow. getPhotoId works only after a non-null profile has arrived.
 */
package org.valnoria.gliv.ux.settings.crop

import android.app.Application
import androidx.core.graphics.drawable.toBitmap
import androidx.lifecycle.viewModelScope
import coil.Coil
import coil.request.CachePolicy
import coil.request.ImageRequest
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import org.valnoria.gliv.analytics.Analytics
import org.valnoria.gliv.model.data.ProfilePrivate
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.model.repository.UserRepo
import org.valnoria.gliv.ui.util.PhotoUtil
import org.valnoria.gliv.ux.media.image.crop.ImageCropViewModel
import org.valnoria.mobile.image.ImageRenditions

@HiltViewModel
class ProfilePhotoCropViewModel @Inject constructor(
    analytics: Analytics,
    private val application: Application,
    private val photoUtil: PhotoUtil,
    repo: UserRepo,
) : ImageCropViewModel(
    analytics,
    photoUtil,
) {

    /**
     * This is set from every non-null profile. It stays null until the first one arrives, and a
     * later null profile does not clear it.
     */
    private var userId: Uuid? = null

    /**
     * Throws IllegalArgumentException if called before any non-null profile has been received.
     */
    override fun getPhotoId(): Uuid = requireNotNull(userId)

    private val profileFlow: Flow<ProfilePrivate?> = repo.profileFlow()

    init {
        // launchIn ties collection to viewModelScope, so loading stops when the view model is
        // cleared.
        profileFlow
            .map { profile ->
                if (profile == null) return@map null
                userId = profile.userId
                // Prefer the locally stored photo, otherwise load the remote renditions
                val photoData = photoUtil.imageFile(profile).let { imageFile -> if (imageFile.exists()) imageFile else ImageRenditions(profile.personalRenditions) }
                val result = Coil.imageLoader(application).execute(
                    ImageRequest.Builder(application)
                        .data(photoData)
                        .diskCachePolicy(CachePolicy.WRITE_ONLY)
                        .memoryCachePolicy(CachePolicy.WRITE_ONLY)
                        .build()
                )
                // No error drawable is set, so a failed request has no drawable and photoFlow
                // receives null.
                result.drawable?.toBitmap()
            }
            .onEach { photoFlow.value = it }
            .launchIn(viewModelScope)
    }
}
