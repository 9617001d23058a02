/*
 * Shows the circle's summary name in the given weight, passing a missing summary or name to
 * preferEmpty as null.
 */
package org.valnoria.gliv.ux.circle.list

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import org.valnoria.gliv.model.data.CircleItem
import org.valnoria.gliv.util.ext.preferEmpty

@Composable
internal fun CircleItemNameText(circle: CircleItem, fontWeight: FontWeight) {
    Text(
        text = circle.circleSummary?.name.preferEmpty(),
        fontWeight = fontWeight,
    )
}
