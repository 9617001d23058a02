/*
 * Function object over a LazyListScope that holds a SnapshotStateList passed at construction.
 */
package org.valnoria.gliv.ui.base

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.snapshots.SnapshotStateList

class BaseViewModelLazyListLambda(private val list: SnapshotStateList<*>) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        throw NullPointerException()
    }
}
