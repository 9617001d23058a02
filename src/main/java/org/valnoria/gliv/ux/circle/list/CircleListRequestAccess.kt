/*
 * Suspends on the state's access request, then shows a submitted or error toast. A null navigator
 * skips the toast.
 */
package org.valnoria.gliv.ux.circle.list

import org.valnoria.gliv.ui.base.Navigator
import org.valnoria.liv.R

private suspend inline fun CircleListRequestAccess(state: CircleListState, navigator: Navigator?) {
  val success = state.onRequestCircleAccess()
  if (success) {
    navigator?.showToast({ context -> context.getString(R.string.action_submitted) }, true)
  } else {
    navigator?.showToast({ context -> context.getString(R.string.general_error) }, true)
  }
}
