package org.valnoria.gliv.ui.compose

import android.content.Context

/**
 * Gives a toast's text from a Context at display time, as ToastItem.text does.
 */
typealias ShowToast = (Context) -> String
