package org.valnoria.gliv.ui.util

/**
 * Has no members; it holds no theme state.
 */
class ThemeManager
