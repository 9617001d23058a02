/*
 * Renders the localized circle administration title as a single line, cutting off longer text with
 * an ellipsis.
 */
package org.valnoria.gliv.ux.circle.admin

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import org.valnoria.liv.R

@Suppress("ktlint")
object CircleAdministrationTitle {
  @Composable
  fun Content() {
    Text(
      stringResource(R.string.circle_administration),
      overflow = TextOverflow.Ellipsis,
      maxLines = 1,
    )
  }
}
