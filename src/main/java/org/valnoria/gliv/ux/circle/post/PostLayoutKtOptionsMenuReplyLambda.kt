/*
 * Closes the menu through onDismiss first, then runs the post state's reply callback.
 */
package org.valnoria.gliv.ux.circle.post

/* compiled from: PostLayout.kt */
class PostLayoutKtOptionsMenuReplyLambda(
    private val onDismiss: Function0<Unit>,
    private val postState: PostState
) : Function0<Unit> {

    override fun invoke() {
        onDismiss.invoke()
        postState.onReplyClick.invoke()
    }
}
