/*
 * Bundles an entry's model value with its icon (vector or painter), label and optional content
 * description.
 */
package org.valnoria.gliv.ui.compose.multifab

import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector

class MultiFabItem<T>(

    val model: T,

    val vector: ImageVector? = null,

    val painter: Painter?,

    val label: String,

    val contentDescription: String?
) {
    /**
     * Vector-only shortcut that forwards null as the painter.
     */
    constructor(
        model: T,
        vector: ImageVector,
        label: String,
        contentDescription: String?
    ) : this(model, vector, null, label, contentDescription)
}
