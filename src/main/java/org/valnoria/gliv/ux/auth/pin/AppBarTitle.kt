/*
 * Wraps a string resource id so the app bar can later compose it as its title text.
 */
package org.valnoria.gliv.ux.auth.pin

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow

// Single-line app bar title, ellipsized when too long
class AppBarTitle(
  val title: Int,
) {
  @Composable
  operator fun invoke() {
    // stringResource resolves the id against the current resources on each composition.
    Text(stringResource(title), overflow = TextOverflow.Ellipsis, maxLines = 1)
    return
  }
}
