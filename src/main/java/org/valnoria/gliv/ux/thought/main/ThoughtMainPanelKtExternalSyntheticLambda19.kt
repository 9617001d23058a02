/*
 * Turns a TagPlus into the arguments for the state's onTagClick: first the tag id wrapped in a
 * Uuid, then the tag name.
 */
package org.valnoria.gliv.ux.thought.main

import org.valnoria.gliv.model.data.TagPlus
import org.valnoria.gliv.model.data.Uuid

internal class ThoughtMainPanelKtExternalSyntheticLambda19(public val `$state`: ThoughtMainState) :
    Function1<TagPlus, Unit> {
  override fun invoke(tagPlus: TagPlus) {
    `$state`.onTagClick.invoke(Uuid(tagPlus.tag.id), tagPlus.tag.name)
  }
}
