/*
 * Single-method contract whose onLeave returns a coroutine Job for the caller to join or cancel.
 */
package org.valnoria.gliv.ui.util

import kotlinx.coroutines.Job

interface OnLeave {
    fun onLeave(): Job
}
