/*
 * Maps an index and a TagPlus to that item's tag id, whatever the index.
 */
package org.valnoria.gliv.ux.auth.signin

import org.valnoria.gliv.model.data.TagPlus
import org.valnoria.gliv.model.data.Uuid

class TagIdKey : Function2<Int, TagPlus, Uuid> {
    override fun invoke(index: Int, item: TagPlus): Uuid {
        return item.tag.id
    }
}
