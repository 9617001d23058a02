package org.valnoria.mobile.ui.compose.material3.dialog

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp

object DialogDefaults {
    /** Padding inside a Material 3 dialog. */
    val DialogPadding = PaddingValues(all = 24.dp)
}
