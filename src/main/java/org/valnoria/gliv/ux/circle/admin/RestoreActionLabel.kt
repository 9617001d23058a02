/*
 * Renders the localized restore action label as plain text; the composable takes a RowScope
 * argument so it can be called from inside a row.
 */
package org.valnoria.gliv.ux.circle.admin

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.valnoria.liv.R

@Suppress("ktlint")
object RestoreActionLabel {
  @Composable
  fun Content(
    scope: RowScope,
  ) {
    Text(stringResource(R.string.circles_request_access_dialog_action_restore))
  }
}
