package org.valnoria.mobile.ui.util

import javax.inject.Inject

/**
 * UI helper injected into the video screen; the screen asks nothing of it yet.
 */
class LdsUiUtil @Inject constructor()
