/*
 * A composable no-argument function that calls AllCollectionItem with the held Int label and click
 * callback when invoked.
 */
package org.valnoria.gliv.ux.thought.main

import androidx.compose.runtime.Composable

internal class ThoughtMainPanelKtExternalSyntheticLambda25(public val `$label`: Int, public val `$onClick`: () -> Unit) : @Composable Function0<Unit> {
  @Composable
  override fun invoke() {
    AllCollectionItem(`$label`, `$onClick`)
  }
}
