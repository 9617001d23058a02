/*
 * Shows an icon for the crop screen's current mode: a crop icon for PhotoMode.Crop and a pinch
 * icon for any other mode, tinted with the theme's primary colour. Reading state.mode reads
 * modeState, so a mode change recomposes the icon.
 */
package org.valnoria.gliv.ux.media.image.crop

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Crop
import androidx.compose.material.icons.outlined.Pinch
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import org.valnoria.liv.R

@Composable
fun PhotoToolsModeIcon(
  state: ImageCropState,
) {
  val icon: ImageVector = if (state.mode == PhotoMode.Crop) {
    Icons.Outlined.Crop
  } else {
    Icons.Outlined.Pinch
  }

  Icon(
    imageVector = icon,
    contentDescription = stringResource(R.string.profile_photo_adjust_mode),
    tint = MaterialTheme.colorScheme.primary
  )
}
