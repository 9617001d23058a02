/*
 * Composable lambda that draws a profile's picture as a small circular image, built from the
 * profile's image renditions and labelled with a localized accessibility description.
 */
package org.valnoria.gliv.ux.circle.list

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import org.valnoria.gliv.model.data.ProfilePublic
import org.valnoria.gliv.ui.compose.UserImageCircle
import org.valnoria.liv.R
import org.valnoria.mobile.image.ImageRenditions

internal class CircleListPanelChildPicture(
  private val profile: ProfilePublic
) : @Composable () -> Unit {
  @Composable
  public override fun invoke() {
    // Modifier order matters here: padding comes before size, so the 32 dp circle sits inside 6 dp
    // of padding above and below, which makes the slot 44 dp tall and 32 dp wide.
    UserImageCircle(
      imageRenditions = ImageRenditions(profile.renditions),
      contentDescription = stringResource(R.string.settings_info_picture_acc),
      modifier = Modifier.padding(vertical = 6.dp).size(32.dp)
    )
  }
}
