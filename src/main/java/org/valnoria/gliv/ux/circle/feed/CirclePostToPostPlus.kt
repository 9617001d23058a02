/*
 * Converts a stored circle post into a PostPlus through its asPostPlus extension, so it can serve
 * as a suspending mapping step.
 */
package org.valnoria.gliv.ux.circle.feed

import org.valnoria.gliv.model.data.PostPlus
import org.valnoria.gliv.model.db.user.circles.CirclePost
import org.valnoria.gliv.model.db.user.circles.asPostPlus

internal class CirclePostToPostPlus : suspend (CirclePost) -> PostPlus {
    override suspend fun invoke(post: CirclePost): PostPlus {
        return post.asPostPlus
    }
}
