/*
 * Supplies the shared crop editor with a photo loaded from a file. The route read from saved state
 * gives the postId, which serves as the photo id for the base class and as the file name
 * `<uuid>.jpg`. Coil loads that file on the injected dispatcher as soon as the model is created,
 * and the result is published through photoFlow.
 */
package org.valnoria.gliv.ux.circle.crop

import android.app.Application
import androidx.core.graphics.drawable.toBitmap
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import coil.Coil
import coil.request.ImageRequest
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import org.valnoria.gliv.analytics.Analytics
import org.valnoria.gliv.inject.IoDispatcher
import org.valnoria.gliv.ui.util.PhotoUtil
import org.valnoria.gliv.ux.media.image.crop.ImageCropViewModel
import org.valnoria.gliv.ux.nav.NavTypeMap

@HiltViewModel
class CirclePhotoCropViewModel @Inject constructor(
    analytics: Analytics,
    private val application: Application,
    @IoDispatcher dispatcher: CoroutineDispatcher,
    photoUtil: PhotoUtil,
    savedStateHandle: SavedStateHandle,
) : ImageCropViewModel(analytics, photoUtil) {

    /**
     * NavTypeMap is passed so the route's Uuid field can be decoded from saved state.
     */
    private val args = savedStateHandle.toRoute<CirclePhotoCropRoute>(typeMap = NavTypeMap)

    override fun getPhotoId() = args.postId

    init {
        // Load the stored post photo into the crop editor
        viewModelScope.launch(dispatcher) {
            val request = ImageRequest.Builder(application)
                .data(photoUtil.imageFile("${args.postId.uuid}.jpg"))
                .build()
            val result = Coil.imageLoader(application).execute(request).drawable
            // If the request yields no drawable, photoFlow is set to null.
            photoFlow.value = result?.toBitmap()
        }
    }
}
