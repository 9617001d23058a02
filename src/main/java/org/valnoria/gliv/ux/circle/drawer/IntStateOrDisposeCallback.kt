package org.valnoria.gliv.ux.circle.drawer

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import org.valnoria.gliv.ux.thought.home.ThoughtHomeOnDispose

/**
 * classId 0 writes p1 into a MutableIntState and returns Unit; p1 must be an Int.
 */
private class IntStateOrDisposeCallback(private val classId: Int, private val state: MutableState<*>) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (classId) {
            0 -> {
                (state as MutableIntState).intValue = p1 as Int
                Unit
            }
            else -> ThoughtHomeOnDispose(state as MutableState<Boolean>)
        }
    }
}
