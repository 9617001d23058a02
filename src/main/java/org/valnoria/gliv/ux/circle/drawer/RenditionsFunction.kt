/*
 * Bound reference to the drawer view model's getRenditionsFlow, whose invoke fetches the
 * renditions of a drawer post.
 */
package org.valnoria.gliv.ux.circle.drawer

import kotlin.jvm.internal.FunctionReferenceImpl
import org.valnoria.gliv.model.data.PostPlus
import org.valnoria.gliv.ux.circle.sharedList.SharedItemsViewModel

private class RenditionsFunction(receiver: CircleFeedDrawerViewModel) : FunctionReferenceImpl(
        1,
        receiver,
        CircleFeedDrawerViewModel::class.java,
        "getRenditionsFlow",
        "getRenditionsFlow(Lorg/valnoria/gliv/model/data/PostPlus;)Lkotlinx/coroutines/flow/StateFlow;",
        0
    ), Function1<PostPlus, Any> {
        /**
         * Delegates to the static SharedItemsViewModel helper with only the post; no context is
         * needed here.
         */
        override operator fun invoke(post: PostPlus) = SharedItemsViewModel.getDrawerItemRenditions(post)
    }
