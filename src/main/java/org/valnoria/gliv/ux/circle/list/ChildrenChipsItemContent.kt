/*
 * Draws the child at items[index] as an input chip in a lazy list; it is selected when its profile
 * userId equals selectedChild's, and shows a Badge avatar only if hasBadge is set.
 */
package org.valnoria.gliv.ux.circle.list

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Badge
import androidx.compose.material3.InputChip
import androidx.compose.runtime.Composable

@Composable
internal fun LazyItemScope.ChildrenChipsItemContent(
    index: Int,
    onClick: (ChildItem) -> Unit,
    items: List<ChildItem>,
    selectedChild: ChildItem,
) {
    // index must lie within items, or this lookup throws.
    val child = items[index]
    val profile = child.profile
    val badge: (@Composable () -> Unit)? = if (child.hasBadge) {
        { Badge() }
    } else {
        null
    }

    InputChip(
        selected = selectedChild.profile.userId == profile.userId,
        onClick = { onClick(child) },
        label = { ChildrenChipsLabel(profile) },
        leadingIcon = { ChildrenChipsLeading(profile) },
        avatar = badge,
    )
}
