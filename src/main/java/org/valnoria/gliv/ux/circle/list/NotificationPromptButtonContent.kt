/*
 * Fills a notification prompt button's row according to the prompt state. In the Settings state it
 * shows a settings icon and a go-to-settings label. Every other state shows the
 * allow-notifications label.
 */
package org.valnoria.gliv.ux.circle.list

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Settings
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import org.valnoria.liv.R

internal data class NotificationPromptButtonContent(private val notificationPromptState: CircleListViewModel.NotificationPromptState) : @Composable RowScope.() -> Unit {
  @Composable
  override fun invoke(p1: RowScope) {
    // Only Settings gets the icon. The padding spaces the label 8 dp from the icon.
    if (notificationPromptState == CircleListViewModel.NotificationPromptState.Settings) {
      Icon(Icons.Outlined.Settings, contentDescription = stringResource(R.string.go_to_settings_action))
      Text(stringResource(R.string.go_to_settings_action), modifier = Modifier.padding(start = 8.dp))
    } else {
      Text(stringResource(R.string.circles_allow_notifications))
    }
  }
}
