/*
 * Closes the menu through onDismiss first, then runs the post state's post-click callback.
 */
package org.valnoria.gliv.ux.circle.post

/* compiled from: PostLayout.kt */
class PostLayoutKtOptionsMenuPostClickLambda(
    private val onDismiss: Function0<Unit>,
    private val postState: PostState
) : Function0<Unit> {

    override fun invoke() {
        onDismiss.invoke()
        postState.onPostClick.invoke()
    }
}
