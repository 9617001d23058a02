package org.valnoria.gliv.ui.compose.icons

import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Starts null and nothing in this file assigns it, so readers must handle null until some caller
 * sets it.
 */
public var lightRays: ImageVector? = null
