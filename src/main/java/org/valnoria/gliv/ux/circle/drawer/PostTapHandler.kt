/*
 * Routes a tap on a drawer post: image shares open the media image viewer with the post's
 * renditions, while every other share type is logged to analytics and opens the reference view
 * that navHelper builds.
 */
package org.valnoria.gliv.ux.circle.drawer

import org.valnoria.gliv.model.data.PostPlus
import org.valnoria.gliv.model.data.ShareType
import org.valnoria.gliv.ux.media.image.view.MediaImageViewRoute

class PostTapHandler(
    private val viewModel: CircleFeedDrawerViewModel
) : (PostPlus) -> Unit {

    override fun invoke(p1: PostPlus) {
        val post = p1.post

        with(viewModel) {
            // An image post with null renditions does nothing at all, and no analytics event is
            // sent for it.
            if (post.shareType == ShareType.IMAGE) {
                post.renditions?.let { renditions ->
                    navigate(
                        MediaImageViewRoute(
                            navHelper = navHelper,
                            renditions = renditions
                        ),
                        false
                    )
                }
            } else {
                analytics.postEvent(
                    name = "Circle Sidebar Item Tapped",
                    properties = mapOf("type" to (post.shareType?.toString() ?: "")),
                )

                // When navHelper returns no route, the tap has already been logged but nothing is
                // navigated to.
                val route = navHelper.referenceView(
                    postTimeId = post,
                    isParentView = isParentViewFlow.value
                ) ?: return

                navigate(route, false)
            }
        }
    }
}
