/*
 * Makes menu open and close callbacks over a Boolean state: toggleMenuAction sets it to true on
 * every call, and dismissMenuAction sets it to false.
 */
package org.valnoria.gliv.ux.discover.content

import androidx.compose.runtime.MutableState

private class SetStateTrueLambda(val state: MutableState<Boolean>) : () -> Unit {
    override fun invoke() { state.value = true }
}

fun MutableState<Boolean>.toggleMenuAction(): () -> Unit = SetStateTrueLambda(this)

fun MutableState<Boolean>.dismissMenuAction(): () -> Unit = { value = false }
