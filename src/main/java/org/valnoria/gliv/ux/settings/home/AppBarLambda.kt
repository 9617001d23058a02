/*
 * Holds the AppBar call as a composable lambda value that can be passed into slot parameters.
 */
package org.valnoria.gliv.ux.settings.home

import androidx.compose.runtime.Composable

internal val AppBarLambda: @Composable () -> Unit = {
            AppBar()
        }
