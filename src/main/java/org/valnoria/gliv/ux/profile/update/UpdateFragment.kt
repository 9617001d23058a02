/*
 * Shows one page of a product update: it inflates a data-bound layout, binds a view model and the
 * page number from the navigation arguments, and sizes the image to a share of the screen height.
 * The view model is chosen in order: one assigned from outside, then the parent pager's, then this
 * fragment's own.
 */
package org.valnoria.gliv.ux.profile.update

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import dagger.hilt.android.AndroidEntryPoint
import kotlin.math.roundToInt
import org.valnoria.gliv.R
import org.valnoria.gliv.databinding.FragmentUpdateBinding

@AndroidEntryPoint
class UpdateFragment : Hilt_UpdateFragment() {
    override val showToolBar = false
    override val screenName = "Product Notification"

    private val args by navArgs<UpdateFragmentArgs>()

    private val _viewModel by viewModels<UpdateViewModel>()
    /**
     * Can be set before the view is created to share a view model; when left null, onViewCreated
     * falls back to the parent or the fragment's own.
     */
    var viewModel: UpdateViewModel? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = DataBindingUtil.inflate<FragmentUpdateBinding>(inflater, R.layout.fragment_update, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped so the fragment no longer keeps the destroyed view hierarchy alive.
        _binding = null
    }

    // Image takes 40% of the screen height
    private fun getImageHeight(): Int {
        // With a 2000-pixel-tall display this gives 800; with no attached context it gives 0.
        return ((context?.let { it.resources.displayMetrics.heightPixels } ?: 0) * .4f).roundToInt()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Ties observable data in the bindings to the view's lifecycle, not the fragment's.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel ?: (parentFragment as? UpdatePagerFragment)?.viewModel ?: _viewModel
        binding.page = args.page

        val image = binding.imageView
        val layoutParams = binding.imageView.layoutParams
        layoutParams.height = getImageHeight()
        image.layoutParams = layoutParams
    }
}
