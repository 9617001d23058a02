/*
 * Suspends while the list state runs its start handler.
 */
package org.valnoria.gliv.ux.circle.list

private suspend inline fun CircleListStart(state: CircleListState) {
  state.onStart()
}
