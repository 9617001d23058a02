/*
 * Installs the stored composable lambda as the content of a given ComposeView, replacing whatever
 * content it had.
 */
package org.valnoria.gliv.ux.media.image.crop

import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.platform.ComposeView

class SetContentLambda(private val content: ComposableLambdaImpl): (ComposeView) -> Unit {
    override fun invoke(composeView: ComposeView) {
        composeView.setContent(content)
    }
}
