package org.valnoria.gliv.ux.circle.post

import androidx.compose.runtime.MutableState
import org.valnoria.gliv.model.data.PostPlus
import org.valnoria.gliv.ux.circle.feed.PostsState

class PostStateCallback(
    val classId: Int,
    val first: Any,
    val second: Any,
) : Function0<Unit> {
    /**
     * Cast failures throw ClassCastException, so first and second must match the shape classId
     * selects.
     */
    override fun invoke() {
        // classId 0: image click on a post; otherwise: pass the current state value to a callback
        if (classId != 0) {
            // The generic function type cannot be checked at runtime, hence the suppression.
            @Suppress("UNCHECKED_CAST")
            (first as (Any?) -> Unit).invoke((second as MutableState<*>).value)
        } else {
            (first as PostsState).onImageClick(second as PostPlus)
        }
    }
}
