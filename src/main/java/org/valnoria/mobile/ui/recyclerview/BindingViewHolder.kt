package org.valnoria.mobile.ui.recyclerview

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/**
 * A view holder that inflates [layoutId] into [parent] with data binding and keeps the binding.
 */
open class BindingViewHolder<T : ViewDataBinding>(
    val binding: T,
) : RecyclerView.ViewHolder(binding.root) {

    constructor(@LayoutRes layoutId: Int, parent: ViewGroup) :
        this(DataBindingUtil.inflate<T>(LayoutInflater.from(parent.context), layoutId, parent, false))
}
