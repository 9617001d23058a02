package org.valnoria.gliv.ux.event.upcoming

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import org.valnoria.gliv.model.data.RsvpStatus

/**
 * The status's own color (its colorId), used as the tint of its icon and the fill of its pill.
 */
val RsvpStatus.color: Color
    @Composable get() = colorResource(colorId)

/**
 * Text drawn on the status color; the status colors are dark shades, so the text is white.
 */
val RsvpStatus.textColor: Color
    @Composable get() = Color.White
