/*
 * Looks up the author of the wrapped post and asks the navigator to open member detail for that
 * author's circle id and user id.
 */
package org.valnoria.gliv.ux.circle.post

import org.valnoria.gliv.model.data.PostPlus
import org.valnoria.gliv.ui.base.Navigator
import org.valnoria.gliv.ux.circle.member.detail.MemberDetailRoute

class OpenPostAuthorAction(
    postPlus: PostPlus,
    navigator: Navigator?
) : Function0<Unit> {
    val navigator: Navigator? = navigator
    val postPlus: PostPlus = postPlus

    override fun invoke() {
        val post = postPlus.post
        // If the navigator is null, nothing happens.
        navigator?.navigateSafely(MemberDetailRoute(post.circleId, post.userId))
    }
}
