/*
 * Composable lambda that shows a profile's name as medium-weight text.
 */
package org.valnoria.gliv.ux.circle.list

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import org.valnoria.gliv.model.data.ProfilePublic

internal class CircleListPanelChildName(
  private val profile: ProfilePublic
) : @Composable () -> Unit {
  @Composable
  public override fun invoke() {
    // preferredName is used only when givenPreferredName is null, and FontWeight(500) is the
    // medium weight.
    Text(text = profile.givenPreferredName ?: profile.preferredName, fontWeight = FontWeight(500))
  }
}
