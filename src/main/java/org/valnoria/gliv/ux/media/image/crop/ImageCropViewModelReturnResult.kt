/*
 * Reports a crop result to the previous back-stack entry by storing true under the result's name;
 * a null controller or entry makes it do nothing.
 */
package org.valnoria.gliv.ux.media.image.crop

import androidx.navigation.NavController

class ImageCropViewModelReturnResult(private val controller: NavController?) : Function1<CropResult, Unit> {
    override operator fun invoke(cropResult: CropResult) {
        controller?.previousBackStackEntry?.savedStateHandle?.set(cropResult.name, true)
    }
}
