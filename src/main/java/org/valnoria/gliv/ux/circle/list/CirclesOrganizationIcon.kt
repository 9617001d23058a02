/*
 * Draws the circles organization icon centered in a square box sized by
 * CirclesDefaults.circleSize, so it takes the same footprint as anything else sized by that
 * default.
 */
package org.valnoria.gliv.ux.circle.list

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import org.valnoria.gliv.ux.circle.home.CirclesDefaults
import org.valnoria.liv.R

@Composable
internal fun CirclesOrganizationIcon() {
    // The box fixes the size and centers the icon within it, so the icon is not stretched to fill
    // the box.
    Box(
        modifier = Modifier.size(CirclesDefaults.circleSize),
        contentAlignment = Alignment.Center,
    ) {
        // Tinted with the theme's primary color. Its content description reuses the string shown
        // by CirclesOrganizationTitle, so screen readers hear the same name.
        Icon(
            painter = painterResource(id = R.drawable.ic_circles_24dp),
            contentDescription = stringResource(id = R.string.circles_organization_circles),
            tint = MaterialTheme.colorScheme.primary,
        )
    }
}
