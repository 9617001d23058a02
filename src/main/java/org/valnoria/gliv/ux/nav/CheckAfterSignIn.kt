/*
 * Sets the model's _addPinFlow value to false after sign-in.
 */
package org.valnoria.gliv.ux.nav

suspend fun checkAfterSignIn(model: NavViewModel) {
    model._addPinFlow.value = false
}
