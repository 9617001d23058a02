/*
 * LiveData observe helpers that differ in which lifecycle owner they use and whether null values
 * reach the block.
 */
package org.valnoria.gliv.ui.base

import androidx.lifecycle.LiveData
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

abstract class LiveDataObserverBottomSheetDialogFragment : BottomSheetDialogFragment() {
    /**
     * Call only while the view exists, because observation ends when the view is destroyed.
     */
    protected fun <T> LiveData<T>.observe(block: (T) -> Unit) =
        this.observe(viewLifecycleOwner) {
            block(it)
        }
    protected fun <T> LiveData<T>.observeNotNull(block: (T) -> Unit) =
        this.observe(viewLifecycleOwner) {
            // Nulls are dropped here, so block sees only non-null values.
            it ?: return@observe
            block(it)
        }
    protected fun <T> LiveData<T>.observeByFragment(block: (T) -> Unit) =
        this.observe(this@LiveDataObserverBottomSheetDialogFragment) {
            block(it)
        }
    protected fun <T> LiveData<T>.observeNotNullByFragment(block: (T) -> Unit) =
        this.observe(this@LiveDataObserverBottomSheetDialogFragment) {
            it ?: return@observe
            block(it)
        }
}
