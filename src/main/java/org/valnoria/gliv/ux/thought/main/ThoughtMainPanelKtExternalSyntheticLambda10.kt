/*
 * Calls onCreateThought on the held state with false, false and null on each invoke.
 */
package org.valnoria.gliv.ux.thought.main

internal class ThoughtMainPanelKtExternalSyntheticLambda10(public val `$state`: ThoughtMainState) : Function0<Unit> {
  override fun invoke() {
    `$state`.onCreateThought(false, false, null)
  }
}
