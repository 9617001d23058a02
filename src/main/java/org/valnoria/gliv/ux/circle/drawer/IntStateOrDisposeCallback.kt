package org.valnoria.gliv.ux.circle.drawer

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import org.valnoria.gliv.ux.thought.home.ThoughtHomeOnDispose

/**
 * classId 0 writes value into a MutableIntState and returns Unit; value must be an Int.
 */
private class IntStateOrDisposeCallback(private val classId: Int, private val state: MutableState<*>) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        return when (classId) {
            0 -> {
                (state as MutableIntState).intValue = value as Int
                Unit
            }
            else -> ThoughtHomeOnDispose(state as MutableState<Boolean>)
        }
    }
}
