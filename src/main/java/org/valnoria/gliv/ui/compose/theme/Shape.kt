/*
 * Material corner shapes: small and medium components get slightly rounded corners, and large ones
 * get square corners.
 */
package org.valnoria.gliv.ui.compose.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Shapes
import androidx.compose.ui.unit.dp

val shapes = Shapes(
    small = RoundedCornerShape(4.dp),
    medium = RoundedCornerShape(6.dp),
    large = RoundedCornerShape(0.dp)
)
