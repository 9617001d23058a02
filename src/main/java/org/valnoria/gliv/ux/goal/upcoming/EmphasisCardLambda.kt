/*
 * Captures the arguments of one EmphasisCard call and passes them again, with the composer that
 * Compose supplies, when that card's scope restarts.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package org.valnoria.gliv.ux.goal.upcoming

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.Modifier
import org.valnoria.gliv.model.data.Emphasis

// Recomposes EmphasisCard.
class EmphasisCardLambda : Function2<Composer, Int, Unit> {
  val alignment: BiasAlignment.Horizontal?

  val emphasis: Emphasis?

  val index: Int

  /**
   * Its type is Modifier.Companion, so it can only hold the empty modifier itself and never a
   * chained one.
   */
  val modifier: Modifier.Companion

  val onClick: Function1<Emphasis, Unit>?

  constructor(
    alignment: BiasAlignment.Horizontal?,
    emphasis: Emphasis?,
    index: Int,
    modifier1: Modifier.Companion,
    onClick: Function1<Emphasis, Unit>?,
    changed: Int
  ) : super() {
    this.alignment = alignment
    this.emphasis = emphasis
    this.index = index
    this.modifier = modifier1
    this.onClick = onClick
  }

  override operator fun invoke(p1: Composer, p2: Int) {
    // The arguments keep the constructor's order, and the constant flags 55 take the place of both
    // p2 and the changed value, which is not stored.
    EmphasisCard(alignment, emphasis, index, modifier, onClick, p1, updateChangedFlags(55))
  }
}
