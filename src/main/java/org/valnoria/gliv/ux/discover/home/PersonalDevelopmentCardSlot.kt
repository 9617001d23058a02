/*
 * Hands one content item and its modifier to PersonalDevelopmentCard, which draws the card. This
 * wrapper adds no state or logic.
 */
package org.valnoria.gliv.ux.discover.home

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import org.valnoria.gliv.model.data.Content

@Composable
@Suppress("ktlint:standard:function-naming")
private fun PersonalDevelopmentCardSlot(
    content: Content,
    modifier: Modifier,
) {
    PersonalDevelopmentCard(
        content = content,
        modifier = modifier,
    )
}
