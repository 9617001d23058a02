/*
 * Draws the alert drawable tinted with the theme's error color. Because contentDescription is
 * null, accessibility services treat the icon as decorative, so any meaning must come from nearby
 * text.
 */
package org.valnoria.gliv.ux.circle.post

import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import org.valnoria.liv.R

@Composable
fun PostLayoutAlertIcon() {
    Icon(
        painter = painterResource(id = R.drawable.ic_alert),
        contentDescription = null,
        tint = MaterialTheme.colorScheme.error,
    )
}
