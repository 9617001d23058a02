/*
 * Composable function object that calls SoftwareLayer with the stored modifier and composable
 * lambda each time it is invoked.
 */
package org.valnoria.gliv.ux.media.image.crop

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.Modifier

class SoftwareLayerLambda(private val modifier: Modifier, private val impl: ComposableLambdaImpl): @Composable (() -> Unit) {
    @Composable
    override fun invoke() {
        SoftwareLayer(modifier, impl)
    }
}
