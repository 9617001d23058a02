/*
 * Holds a shared 40 dp size used for circle items.
 */
package org.valnoria.gliv.ux.circle.home

import androidx.compose.ui.unit.dp

object CirclesDefaults {
    val circleSize = 40.dp
}
