package org.valnoria.gliv.ux.circle.list

import androidx.compose.runtime.MutableState
import org.valnoria.gliv.model.data.CircleItem

/**
 * One no-argument action shared by two call shapes; the id chooses how the stored value is cast.
 */
class CircleListMergedAction(
    private val first: Function1<*, *>,
    private val classId: Int,
    private val second: Any,
) : () -> Unit {
    // classId 0 passes a circle item; any other id passes the current text of a state
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (classId) {
            // A mismatched id and value type fails with a cast exception only when invoked, not at
            // construction.
            0 -> (first as (CircleItem) -> Unit).invoke(second as CircleItem)
            else -> (first as (String) -> Unit).invoke((second as MutableState<*>).value as String)
        }
    }
}
