/*
 * Builds a ComposeView for the given Context and switches it to a software layer before returning
 * it.
 */
package org.valnoria.gliv.ux.media.image.crop

import android.content.Context
import androidx.compose.ui.platform.ComposeView

class ComposeViewFactory: (Context) -> android.view.View {
    override fun invoke(context: Context): android.view.View {
        return ComposeView(context).apply {
        setLayerType(android.view.View.LAYER_TYPE_SOFTWARE, null)
    }
    }
}
