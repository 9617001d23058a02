/*
 * Post view that inflates its data-binding layout into itself at construction and receives its
 * lifecycle owner and view model later through setArgs.
 */
package org.valnoria.gliv.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import org.valnoria.gliv.databinding.ViewCirclePostBinding
import org.valnoria.gliv.ux.circle.feed.ViewPostModel

class CirclePostView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding: ViewCirclePostBinding = ViewCirclePostBinding.inflate(LayoutInflater.from(context), this, true)

    fun setArgs(lifecycleOwner: LifecycleOwner, viewModel: ViewPostModel) {
        // The lifecycle owner lets LiveData expressions in the layout observe and refresh.
        binding.lifecycleOwner = lifecycleOwner
        binding.viewModel = viewModel
    }
}
