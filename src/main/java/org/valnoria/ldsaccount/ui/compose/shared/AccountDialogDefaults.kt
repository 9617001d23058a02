package org.valnoria.ldsaccount.ui.compose.shared

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/**
 * Defaults of the account dialogs, matching the Material 3 dialog corner.
 */
object AccountDialogDefaults {
    val DefaultCorner: Shape = RoundedCornerShape(28.dp)
}
