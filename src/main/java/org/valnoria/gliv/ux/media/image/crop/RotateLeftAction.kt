/*
 * Rotates the photo by -90 through the state's rotatePhoto callback.
 */
package org.valnoria.gliv.ux.media.image.crop

class RotateLeftAction(private val state: ImageCropState): () -> Unit {
    override fun invoke() {
        state.rotatePhoto.invoke(-90)
    }
}
