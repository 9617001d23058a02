/*
 * Fills a lazy list scope with one row per thought and then one empty, full-width, 80 dp tall row.
 * Every thought row gets a null content type through DefaultItemKey. Each row's body comes from
 * ThoughtListItemContent, built from all of the constructor's arguments.
 */
package org.valnoria.gliv.ux.thought.list

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import org.valnoria.gliv.ui.util.PhotoUtil
import org.valnoria.gliv.ux.thought.main.ThoughtItem

class ThoughtListLazyScope(
    private val thoughts: List<ThoughtItem>,
    private val title: String?,
    private val selected: kotlin.collections.MutableList<Long>,
    private val onItemClick: (ThoughtItem) -> Unit,
    private val photoUtil: PhotoUtil,
    private val selectMode: Boolean,
    private val selectAction: (ThoughtItem, kotlin.collections.MutableList<Long>) -> Unit,
    private val onOpen: (ThoughtItem) -> Unit,
    private val onDelete: (ThoughtItem) -> Unit,
    private val onMove: (ThoughtItem) -> Unit,
) : Function1<LazyListScope, Unit> {

    override operator fun invoke(scope: LazyListScope) {
        val count = thoughts.size
        val key = DefaultItemKey
        val contentType = ThoughtListContentType(key, thoughts)
        // Gets the mutable selected list itself, not a copy.
        val content = ThoughtListItemContent(thoughts, title, selected, onItemClick, photoUtil, selectMode, selectAction, onOpen, onDelete, onMove)
        scope.items(
            count = count,
            key = null,
            contentType = contentType,
            itemContent = content,
        )
        // Trailing item after the thoughts
        scope.item {
            // This row is added apart from the counted rows, so contentType and content are never
            // asked for its index.
            Box(modifier = Modifier.fillMaxWidth().height(80.dp))
        }
    }
}
