/*
 * Navigates to CollectionsEditRoute through the held navigator when invoked, and does nothing when
 * the navigator is null.
 */
package org.valnoria.gliv.ux.thought.main

import org.valnoria.gliv.ui.base.Navigator
import org.valnoria.gliv.ux.thought.collection.CollectionsEditRoute

internal class OpenCollectionsEditAction(public val navigator: Navigator?) :
    Function0<Unit> {
  override fun invoke() {
    navigator?.navigateSafely(CollectionsEditRoute)
  }
}
