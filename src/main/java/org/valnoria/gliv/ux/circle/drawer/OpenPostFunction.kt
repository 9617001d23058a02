/*
 * Bound reference to the drawer view model's openPost: for a tapped post it logs an analytics
 * event, then navigates to its media image view.
 */
package org.valnoria.gliv.ux.circle.drawer

import kotlin.jvm.internal.FunctionReferenceImpl
import org.valnoria.gliv.model.data.PostPlus
import org.valnoria.gliv.ux.media.image.view.MediaImageViewRoute

private class OpenPostFunction(receiver: CircleFeedDrawerViewModel) : FunctionReferenceImpl(
        1,
        receiver,
        CircleFeedDrawerViewModel::class.java,
        "openPost",
        "openPost(Lorg/valnoria/gliv/model/data/PostPlus;)V",
        0
    ), Function1<PostPlus, Any> {

        override operator fun invoke(post: PostPlus) {
            with(receiver as CircleFeedDrawerViewModel) {
                val shareType = post.post.shareType
                // Share type is sent as text, or empty when null.
                analytics.postEvent("Circle Sidebar Item Tapped", mapOf("type" to (shareType?.toString() ?: "")))
                // Circle uuid is null while no circle is set.
                navigate(MediaImageViewRoute(21, circleIdFlow.value?.uuid, null, post.post.id, false), false)
            }
        }
    }
