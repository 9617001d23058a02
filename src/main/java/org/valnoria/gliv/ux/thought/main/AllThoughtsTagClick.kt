/*
 * Zero-argument click callback; invoking it calls state.onTagClick with null and the stored name.
 */
package org.valnoria.gliv.ux.thought.main

internal class AllThoughtsTagClick(public val state: ThoughtMainState, public val name: String) : Function0<Unit> {
  override fun invoke() {
    state.onTagClick(null, name)
  }
}
