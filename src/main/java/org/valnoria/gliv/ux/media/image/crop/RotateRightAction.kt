/*
 * Rotates the photo by 90 through the state's rotatePhoto callback when invoked.
 */
package org.valnoria.gliv.ux.media.image.crop

class RotateRightAction(private val state: ImageCropState): () -> Unit {
    override fun invoke() {
        state.rotatePhoto.invoke(90)
    }
}
