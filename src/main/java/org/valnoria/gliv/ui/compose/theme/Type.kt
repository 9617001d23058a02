package org.valnoria.gliv.ui.compose.theme

import androidx.compose.material.Typography

/**
 * AppTheme keeps Material's default type scale.
 */
val typography = Typography()
