/*
 * Calls onCreateThought on the held state with true, false and null; only the first argument
 * differs from ThoughtMainPanelKtExternalSyntheticLambda10.
 */
package org.valnoria.gliv.ux.thought.main

internal class ThoughtMainPanelKtExternalSyntheticLambda11(public val `$state`: ThoughtMainState) : Function0<Unit> {
  override fun invoke() {
    `$state`.onCreateThought(true, false, null)
  }
}
