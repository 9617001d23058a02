/*
 * Bound reference to the drawer view model's getTaglineFlow with two arguments, whose invoke
 * builds the post tagline through SharedItemsViewModel.
 */
package org.valnoria.gliv.ux.circle.drawer

import android.content.Context
import kotlin.jvm.internal.FunctionReferenceImpl
import org.valnoria.gliv.model.data.PostPlus
import org.valnoria.gliv.ux.circle.sharedList.SharedItemsViewModel

private class PostTaglineFunction(receiver: CircleFeedDrawerViewModel) : FunctionReferenceImpl(
        2,
        receiver,
        CircleFeedDrawerViewModel::class.java,
        "getTaglineFlow",
        "getTaglineFlow(Landroid/content/Context;Lorg/valnoria/gliv/model/data/PostPlus;)Lkotlinx/coroutines/flow/StateFlow;",
        0
    ), Function2<Context, PostPlus, Any> {
        /**
         * The result comes from the static SharedItemsViewModel helper, so the bound receiver is
         * not read here.
         */
        override operator fun invoke(context: Context, post: PostPlus) =
            SharedItemsViewModel.getDrawerItemPostTagline(context, post)
    }
