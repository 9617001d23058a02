/*
 * Fixes a TagItem so that invoking this no-argument action calls tagFilter with that item.
 */
package org.valnoria.gliv.ux.discover.filter

import org.valnoria.gliv.model.data.TagItem

class TagSelectAction(val item: TagItem, val tagFilter: (TagItem) -> Unit) : () -> Unit {
    override fun invoke() = tagFilter::invoke.invoke(item)
}
