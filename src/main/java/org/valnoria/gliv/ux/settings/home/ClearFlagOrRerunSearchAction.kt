/*
 * A callback whose classId decides what captured is. When classId is 0, captured is cast to a
 * Boolean MutableState and set to false. Any other classId casts captured to DiscoverSearchState
 * and calls onSearchCurrent, so captured must match the classId.
 */
package org.valnoria.gliv.ux.settings.home

import androidx.compose.runtime.MutableState
import org.valnoria.gliv.ux.discover.search.DiscoverSearchState

internal class ClearFlagOrRerunSearchAction(
    private val captured: Any?,
    private val classId: Int,
) : () -> Unit {
    override fun invoke() {
        when (classId) {
            0 -> {
                val flag = captured as MutableState<Boolean>
                flag.value = false
            }

            else -> {
                val searchState = captured as DiscoverSearchState
                searchState.onSearchCurrent()
            }
        }

    }
}
