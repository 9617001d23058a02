/*
 * Bound reference registered under the name getTaglineFlow, whose invoke builds the pre-tagline
 * shown for a drawer post.
 */
package org.valnoria.gliv.ux.circle.drawer

import android.content.Context
import kotlin.jvm.internal.FunctionReferenceImpl
import org.valnoria.gliv.model.data.PostPlus
import org.valnoria.gliv.ux.circle.sharedList.SharedItemsViewModel

private class PreTaglineFunction(receiver: CircleFeedDrawerViewModel) : FunctionReferenceImpl(
        2,
        receiver,
        CircleFeedDrawerViewModel::class.java,
        "getTaglineFlow",
        "getTaglineFlow(Landroid/content/Context;Lorg/valnoria/gliv/model/data/PostPlus;)Lkotlinx/coroutines/flow/StateFlow;",
        0
    ), Function2<Context, PostPlus, Any> {
        /**
         * Delegates to the static pre-tagline helper with the context and post; the receiver is
         * not read.
         */
        override operator fun invoke(context: Context, post: PostPlus) =
            SharedItemsViewModel.getDrawerItemPreTagline(context, post)
    }
