/*
 * A composable no-argument function that forwards six held values to CreationButtonCard_uDo3WH8 in
 * declaration order. The title is an Int rather than text, and title and count share the Int type,
 * so swapping them would still compile.
 */
package org.valnoria.gliv.ux.thought.main

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

internal class ThoughtMainPanelKtExternalSyntheticLambda24(
  public val `$modifier`: Modifier,
  public val `$title`: Int,
  public val `$icon`: ImageVector,
  public val `$containerColor`: Color,
  public val `$count`: Int,
  public val `$onClick`: () -> Unit,
) : @Composable Function0<Unit> {
  @Composable
  override fun invoke() {
    CreationButtonCard_uDo3WH8(`$modifier`, `$title`, `$icon`, `$containerColor`, `$count`,
        `$onClick`)
  }
}
