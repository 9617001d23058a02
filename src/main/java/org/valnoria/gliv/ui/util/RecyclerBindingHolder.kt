/*
 * Binds a recycled row's data-binding layout to a view model and an item, then applies the
 * bindings at once.
 */
package org.valnoria.gliv.ui.util

import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import org.valnoria.mobile.ui.recyclerview.BindingViewHolder

open class RecyclerBindingHolder<T>(@LayoutRes layoutId: Int, parent: ViewGroup)
    : BindingViewHolder<T>(layoutId, parent) where T : ViewDataBinding {
    open fun bind(lifecycleOwner: LifecycleOwner, viewModel: ViewModel, item: Any) {
        // Data binding variable ids for the view model and the item
        binding.setVariable(5, viewModel)
        binding.setVariable(2, item)
        // The owner lets LiveData in the layout update the row; executePendingBindings applies
        // values now, so the row shows its new item before it is drawn.
        binding.lifecycleOwner = lifecycleOwner
        binding.executePendingBindings()
    }
}
