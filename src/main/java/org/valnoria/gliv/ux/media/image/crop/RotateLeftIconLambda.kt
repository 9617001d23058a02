/*
 * Wraps RotateLeftIcon in one shared composable lambda with a fixed key.
 */
package org.valnoria.gliv.ux.media.image.crop

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance

val rotateLeftIconLambda = composableLambdaInstance(
    key = 289465513,
    tracked = false,
    block = @Composable { RotateLeftIcon() },
)
