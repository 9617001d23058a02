/*
 * Adds one lazy-list row per child item. Each row's content type comes from its child, and
 * ChildrenChipsRow draws it with the list, the held item and the callback.
 */
package org.valnoria.gliv.ux.circle.list

import androidx.compose.foundation.lazy.LazyListScope

class ChildrenChipsBuilder(
    private val list: List<ChildItem>,
    private val item: ChildItem,
    private val lambda: (ChildItem) -> Unit,
) : (LazyListScope) -> Unit {
    override fun invoke(
        scope: LazyListScope
    ) {
        scope.items(
            count = list.size,
            key = null,
            contentType = { index -> ChildrenChipsContentType(list[index]) },
            itemContent = ChildrenChipsRow(list, item, lambda)
        )
    }
}
