/*
 * A composable no-argument function that calls CollectionsSection with the held ThoughtMainState
 * on each invocation.
 */
package org.valnoria.gliv.ux.thought.main

import androidx.compose.runtime.Composable

internal class ThoughtMainPanelKtExternalSyntheticLambda20(public val `$state`: ThoughtMainState) : @Composable Function0<Unit> {
  @Composable
  override fun invoke() {
    CollectionsSection(`$state`)
  }
}
