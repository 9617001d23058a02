/*
 * Holds toast text, built lazily from a Context, plus a duration flag.
 */
package org.valnoria.gliv.ui.compose

import android.content.Context

data class ToastItem(val text: (Context) -> String, val long: Boolean = true)
