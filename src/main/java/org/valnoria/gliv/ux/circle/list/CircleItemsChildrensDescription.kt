/*
 * Renders an explanatory row inside a lazy list item. It builds a text-type circle whose title is
 * the children's-circles description string and passes it, with the list state, to CircleItem.
 */
package org.valnoria.gliv.ux.circle.list

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.valnoria.gliv.model.data.CircleItem
import org.valnoria.liv.R

@Composable
fun LazyItemScope.CircleItemsChildrensDescription(
    state: CircleListState,
) {
    CircleItem(
        state = state,
        circle = CircleItem(
            type = CircleItem.Type.TEXT,
            title = stringResource(R.string.circles_childrens_circles_description),
        ),
    )
}
