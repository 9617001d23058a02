/*
 * Callback that deletes the attached photo from the post input model.
 */
package org.valnoria.gliv.ux.circle.feed

internal class DeletePhotoAction(private val state: CircleFeedState) : () -> Unit {
    override fun invoke() {
        state.postInputState.model.photoDelete()
    }
}
