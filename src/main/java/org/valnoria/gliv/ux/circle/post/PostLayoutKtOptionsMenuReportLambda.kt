/*
 * Closes the menu, then runs the post state's report callback.
 */
package org.valnoria.gliv.ux.circle.post

import androidx.compose.runtime.MutableState

/* compiled from: PostLayout.kt */
class PostLayoutKtOptionsMenuReportLambda(
    private val onDismiss: Function0<Unit>,
    private val postState: PostState,
    private val reportState: MutableState<Boolean>
) : Function0<Unit> {

    override fun invoke() {
        onDismiss.invoke()
        // The Boolean that the report callback returns becomes the new reportState value for
        // observers.
        reportState.value = postState.onReportClick.invoke()
    }
}
