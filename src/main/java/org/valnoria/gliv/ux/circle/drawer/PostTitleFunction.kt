/*
 * Bound reference to the drawer view model's getTitleFlow, whose invoke yields the post title.
 */
package org.valnoria.gliv.ux.circle.drawer

import kotlin.jvm.internal.FunctionReferenceImpl
import org.valnoria.gliv.model.data.PostPlus
import org.valnoria.gliv.util.ext.preferEmpty

private class PostTitleFunction(receiver: CircleFeedDrawerViewModel) : FunctionReferenceImpl(
        1,
        receiver,
        CircleFeedDrawerViewModel::class.java,
        "getTitleFlow",
        "getTitleFlow(Lorg/valnoria/gliv/model/data/PostPlus;)Lkotlinx/coroutines/flow/StateFlow;",
        0
    ), Function1<PostPlus, Any> {
        /**
         * Reads the wrapped post's title through preferEmpty; the receiver is unused.
         */
        override operator fun invoke(post: PostPlus) = post.post.title.preferEmpty()
    }
