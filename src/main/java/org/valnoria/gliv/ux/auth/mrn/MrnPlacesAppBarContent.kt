/*
 * App bar content for the places page hands everything to the package's AppBar composable.
 */
package org.valnoria.gliv.ux.auth.mrn

import androidx.compose.runtime.Composable

@Composable
fun MrnPlacesAppBarContent() {
    AppBar()
}
