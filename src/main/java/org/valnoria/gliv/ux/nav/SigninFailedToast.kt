/*
 * Shows the sign-in failure message as a toast through the view model.
 */
package org.valnoria.gliv.ux.nav

internal class SigninFailedToast(private val model: NavViewModel) {
    operator fun invoke() {
        model.showToast(SigninFailedLambda(), true)
    }
}
