/*
 * Zero-argument callback that binds one TagPlus, so each invoke calls listener with that same
 * value.
 */
package org.valnoria.gliv.ux.thought.main

import org.valnoria.gliv.model.data.TagPlus

internal class BoundTagPlusListener(public val listener: (TagPlus) -> Unit, public val tagPlus: TagPlus) : Function0<Unit> {
  override fun invoke() {
    listener(tagPlus)
  }
}
