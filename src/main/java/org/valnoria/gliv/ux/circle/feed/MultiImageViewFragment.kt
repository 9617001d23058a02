/*
 * Displays image data from the view model in a full-screen image view and offers left and right
 * menu items for moving to neighbouring posts. On view creation, the fragment starts a collector
 * for imageFlow and a reader for the view model's action channel, and only then hands its
 * navigation arguments to the view model. Each image emission is loaded into photoImage through
 * Coil. An InvalidateMenu action forces the menu to be rebuilt, and the left and right items are
 * then enabled according to postToLeft and postToRight.
 */
package org.valnoria.gliv.ux.circle.feed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.navArgs
import coil.Coil
import coil.request.ImageRequest
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import org.valnoria.gliv.R
import org.valnoria.gliv.databinding.FragmentImageViewBinding
import org.valnoria.gliv.model.data.AllowRotation
import org.valnoria.mobile.ext.LifecycleGroup
import org.valnoria.mobile.ui.ext.resolveColor
import org.valnoria.mobile.ui.util.LdsDrawableUtil

@AndroidEntryPoint
class MultiImageViewFragment : Hilt_MultiImageViewFragment(),
    AllowRotation {

    private val args: MultiImageViewFragmentArgs by navArgs()

    override fun getMenuId() = R.menu.menu_image_view

    override val screenName: String?
        get() = "Multi Image View"

    private val viewModel: MultiImageViewViewModel by viewModels()

    private val primaryColor: Int
        get() = requireContext().resolveColor(R.attr.colorPrimary)

    private val textColorSecondary: Int
        get() = requireContext().resolveColor(R.attr.glivTextColorSecondary)

    override fun getNavigationId() = R.drawable.ic_close_24

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = DataBindingUtil.inflate<FragmentImageViewBinding>(inflater, R.layout.fragment_image_view, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both readers are set up before setArgs, so they are in place when the view model reacts
        // to the arguments.
        setupViewModelObservers()
        setupEventChannel()
        viewModel.setArgs(args)
    }

    private fun setupEventChannel() = viewModel.apply {
        // launchWhenStarted pauses this loop while the view is below STARTED. The loop ends when
        // the channel closes or when the view lifecycle scope is cancelled. Any action other than
        // InvalidateMenu is ignored.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            for (action in viewModelChannel) {
                when (action) {
                    MultiImageViewViewModel.MultiImageViewAction.InvalidateMenu -> lifecycleActivity?.invalidateOptionsMenu()
                    else -> {}
                }
            }
        }
    }

    private fun setupViewModelObservers() = viewModel.apply {
        val group = LifecycleGroup(this@MultiImageViewFragment)
        group.lifecycleOwner.lifecycleScope.launch {
            // repeatOnLifecycle cancels collection when the fragment stops and starts a fresh
            // collection each time it starts again.
            group.lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                imageFlow.collect {
                    with(binding.photoImage) {
                        val imageLoader = Coil.imageLoader(context)
                        // Each emitted value starts a new request whose target is photoImage, and
                        // the request is bound to the fragment's lifecycle.
                        val requestFactory = ImageRequest.Builder(context)
                            .data(it)
                            .target(this)
                            .lifecycle(this@MultiImageViewFragment)
                            .build()
                        imageLoader.enqueue(requestFactory)
                    }
                }
            }
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)

        // An item is enabled only if the view model has a neighbour on that side. For example, a
        // null postToLeft disables the left item and tints its icon with textColorSecondary
        // instead of primaryColor.
        menu.findItem(R.id.viewImageToLeft)?.run {
            isEnabled = viewModel.postToLeft != null
            val iconColor = if (isEnabled) primaryColor else textColorSecondary
            LdsDrawableUtil.tintMenuItemIcon(this, iconColor)
        }
        menu.findItem(R.id.viewImageToRight)?.run {
            isEnabled = viewModel.postToRight != null
            val iconColor = if (isEnabled) primaryColor else textColorSecondary
            LdsDrawableUtil.tintMenuItemIcon(this, iconColor)
        }
    }

    /**
     * Returning true marks the two navigation items as handled, and every other item is passed to
     * the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem) = when (item.itemId) {
        R.id.viewImageToLeft -> {
            viewModel.viewPostOnLeft()
            true
        }
        R.id.viewImageToRight -> {
            viewModel.viewPostOnRight()
            true
        }
        else -> super.onOptionsItemSelected(item)
    }
}
