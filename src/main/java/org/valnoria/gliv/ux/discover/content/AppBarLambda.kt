/*
 * Wraps the app bar so Compose can call it as a composable function. It holds the two flags, the
 * optional item reference and the navigation callbacks until it is invoked.
 */
package org.valnoria.gliv.ux.discover.content

import androidx.compose.runtime.Composable

import org.valnoria.gliv.model.data.ItemReference

public class AppBarLambda(
  private val canNavigate: Boolean,
  private val canShare: Boolean,
  private val reference: ItemReference?,
  private val onNavigateToItem: (ItemReference) -> Unit,
  private val onNavigateBack: (() -> Unit)?,
) : @Composable () -> Unit {
  @Composable
  public override operator fun invoke() {
    // Every field passes through unchanged, so a null reference or a null back callback reaches
    // AppBar as null.
    AppBar(canNavigate = canNavigate, canShare = canShare, reference = reference, onNavigateBack =
        onNavigateBack, onNavigateToItem = onNavigateToItem)
  }
}
