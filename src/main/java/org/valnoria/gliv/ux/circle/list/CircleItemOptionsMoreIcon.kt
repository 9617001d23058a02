/*
 * Draws the outlined vertical three-dot icon in the theme's outline color, with a string-resource
 * content description for accessibility services; it takes no parameters or modifier from callers.
 */
package org.valnoria.gliv.ux.circle.list

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.MoreVert
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import org.valnoria.liv.R

@Composable
fun CircleItemOptionsMoreIcon() {
    Icon(
        imageVector = Icons.Outlined.MoreVert,
        contentDescription = stringResource(R.string.image_more_options),
        modifier = Modifier,
        tint = MaterialTheme.colorScheme.outline,
    )
}
