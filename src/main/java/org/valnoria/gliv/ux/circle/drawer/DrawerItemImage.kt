/*
 * Function object that maps a PostPlus to its drawer image by delegating to
 * SharedItemsViewModel.getDrawerItemImage.
 */
package org.valnoria.gliv.ux.circle.drawer

import org.valnoria.gliv.model.data.PostPlus
import org.valnoria.gliv.ux.circle.sharedList.SharedItemsViewModel

class DrawerItemImage :
    (PostPlus) -> Any? {

    override fun invoke(post: PostPlus): Any? = SharedItemsViewModel.getDrawerItemImage(post)
}
