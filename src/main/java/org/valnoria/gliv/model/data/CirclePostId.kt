/*
 * Identifies a post by the circle it belongs to and by its own id.
 */
package org.valnoria.gliv.model.data

data class CirclePostId(
    val circleId: Uuid,
    val postId: Uuid,
)
