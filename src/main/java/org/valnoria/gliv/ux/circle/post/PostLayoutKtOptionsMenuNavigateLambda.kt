/*
 * Opens the member detail route for a post's author, keyed by the post's circle id and user id.
 */
package org.valnoria.gliv.ux.circle.post

import org.valnoria.gliv.model.data.PostPlus
import org.valnoria.gliv.ui.base.Navigator
import org.valnoria.gliv.ux.circle.member.detail.MemberDetailRoute

/* compiled from: PostLayout.kt */
class PostLayoutKtOptionsMenuNavigateLambda(
    private val postPlus: PostPlus,
    private val navigator: Navigator?
) : Function0<Unit> {

    override fun invoke() {
        // The local copy lets the null check smart-cast it. A null navigator makes the click do
        // nothing.
        val navigator = navigator
        if (navigator != null) {
            val post = postPlus.post
            navigator.navigateSafely(MemberDetailRoute(post.circleId, post.userId))
        }
    }
}
