/*
 * Creates a fresh Compose mutable Boolean state that starts at true on each call.
 */
package org.valnoria.gliv.ux.settings.photo

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal class MutableStateTrueFactory : Function0<MutableState<Boolean>> {
    override fun invoke(): MutableState<Boolean> = mutableStateOf(value = true)
}
