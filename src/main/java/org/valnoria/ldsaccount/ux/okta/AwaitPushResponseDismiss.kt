/*
 * Dismiss callback that, when invoked, pops the sign-in view model's back stack.
 */
package org.valnoria.ldsaccount.ux.okta

import kotlin.jvm.functions.Function0

internal class AwaitPushResponseDismiss(private val model: SignInViewModel) : Function0<Unit> {
    override fun invoke() {
        model.popBackstack()
    }
}
