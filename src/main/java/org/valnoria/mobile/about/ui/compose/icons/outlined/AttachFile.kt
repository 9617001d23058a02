/*
 * Holds a mutable, nullable ImageVector that stays null until assigned.
 */
package org.valnoria.mobile.about.ui.compose.icons.outlined

import androidx.compose.ui.graphics.vector.ImageVector

@JvmField
public var _attachFile: ImageVector? = null
