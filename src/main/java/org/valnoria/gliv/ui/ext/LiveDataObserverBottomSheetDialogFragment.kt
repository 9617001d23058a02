/*
 * Gives bottom-sheet fragments shorthand LiveData observers. The plain variants tie the observer
 * to viewLifecycleOwner, so they must be called while the view exists and stop when it is
 * destroyed. The ByFragment variants follow the fragment's own lifecycle, and the NotNull variants
 * skip null values.
 */
package org.valnoria.gliv.ui.ext

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

abstract class LiveDataObserverBottomSheetDialogFragment : BottomSheetDialogFragment() {

    protected fun <T : Any> LiveData<T>.observe(block: (T) -> Unit) {
        observe(viewLifecycleOwner, Observer { block(it) })
    }

    protected fun <T : Any?> LiveData<T>.observeNotNull(block: (T) -> Unit) {
        observe(viewLifecycleOwner, Observer { it?.let(block) })
    }

    protected fun <T : Any> LiveData<T>.observeByFragment(block: (T) -> Unit) =
        observe(this@LiveDataObserverBottomSheetDialogFragment, Observer { block(it) })

    protected fun <T : Any?> LiveData<T>.observeNotNullByFragment(block: (T) -> Unit) =
        observe(this@LiveDataObserverBottomSheetDialogFragment, Observer { it?.let(block) })
}
