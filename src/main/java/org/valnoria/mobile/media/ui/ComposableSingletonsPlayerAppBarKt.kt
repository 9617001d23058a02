/*
 * Supplies a downward-arrow icon composable labelled, for accessibility services, with the generic
 * close-action string resource read at composition time.
 */
package org.valnoria.mobile.media.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.KeyboardArrowDown
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.valnoria.liv.R

val closeArrowIcon: @Composable () -> Unit = {
    Icon(Icons.Outlined.KeyboardArrowDown, contentDescription = stringResource(R.string.action_close))
}
