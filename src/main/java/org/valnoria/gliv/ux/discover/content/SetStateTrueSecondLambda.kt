/*
 * Makes share-menu callbacks over a Boolean state: shareToggleAction sets it to true on every
 * call, and dismissShareAction sets it to false.
 */
package org.valnoria.gliv.ux.discover.content

import androidx.compose.runtime.MutableState

private class SetStateTrueSecondLambda(val state: MutableState<Boolean>) : () -> Unit {
    override fun invoke() { state.value = true }
}

fun MutableState<Boolean>.shareToggleAction(): () -> Unit = SetStateTrueSecondLambda(this)

fun MutableState<Boolean>.dismissShareAction(): () -> Unit = { value = false }
