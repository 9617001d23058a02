/*
 * Opens the link of the post held in the mutable state, using the value current at click time
 * rather than at construction.
 */
package org.valnoria.gliv.ux.circle.post

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.UriHandler
import org.valnoria.gliv.model.data.PostPlus
import org.valnoria.gliv.ui.ext.openUriSafely

class OpenPostLinkAction(
    val context: Context,
    val mutableState: MutableState<PostPlus>,
    val uriHandler: UriHandler
) : Function0<Unit> {

    override fun invoke() {
        val linkUrl = mutableState.value.linkUrl
        // A post with no link does nothing, so the URI handler is never called with null.
        if (linkUrl != null) {
            uriHandler.openUriSafely(linkUrl, context)
        }
    }
}
