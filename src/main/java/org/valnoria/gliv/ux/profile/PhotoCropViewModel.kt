/*
 * Maps the user's profile flow to a bitmap flow for cropping. For each non-null profile, it
 * records the file URI the crop is saved to, then loads the photo with Coil's shared image loader.
 * The fragment assigns savedStateHandle after construction.
 */
package org.valnoria.gliv.ux.profile

import android.content.Context
import android.net.Uri
import androidx.core.graphics.drawable.toBitmap
import androidx.lifecycle.SavedStateHandle
import coil.Coil
import coil.request.ImageRequest
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.map
import org.valnoria.gliv.model.api.UserApi
import org.valnoria.gliv.ui.base.BaseViewModel
import org.valnoria.gliv.ui.util.PhotoUtil

class PhotoCropViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    photoUtil: PhotoUtil,
    userApi: UserApi
) : BaseViewModel<Unit>() {

    lateinit var savedStateHandle: SavedStateHandle
    /**
     * Assigned only while bitmapFlow is being collected, so it is null until the first non-null
     * profile has been mapped.
     */
    var destinationUri: Uri? = null
        private set

    private val profileFlow = userApi.profileFlow()
    val bitmapFlow = profileFlow.map {
        if (it == null) {
            return@map null
        }
        destinationUri = Uri.fromFile(photoUtil.imageFile(it))

        val imageRequest = ImageRequest.Builder(context)
            .data(photoUtil.localOrRemote(it))
            .build()
        val imageLoader = Coil.imageLoader(context)
        // execute suspends until loading ends; a null drawable makes this emission null.
        val drawable = imageLoader.execute(imageRequest).drawable
        drawable?.toBitmap()
    }

}
