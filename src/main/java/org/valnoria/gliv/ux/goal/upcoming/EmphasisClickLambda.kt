/*
 * Binds one Emphasis to a click callback, so a click handler with no parameters reports which
 * emphasis was tapped by calling onEmphasisClick with it.
 */
package org.valnoria.gliv.ux.goal.upcoming

import org.valnoria.gliv.model.data.Emphasis

// Passes the emphasis to the click callback.
class EmphasisClickLambda : Function0<Unit> {
  val onEmphasisClick: Function1<Emphasis, Unit>

  val emphasis: Emphasis

  constructor(onEmphasisClick: Function1<Emphasis, Unit>, emphasis: Emphasis) : super() {
    this.onEmphasisClick = onEmphasisClick
    this.emphasis = emphasis
  }

  override operator fun invoke() {
    return onEmphasisClick.invoke(emphasis)
  }
}
