/*
 * Shows update notifications as swipeable pages that share one UpdateViewModel. Once the view
 * exists, the navigation updateId goes into the view model. Each time updateFlow emits, the
 * fragment installs a fresh adapter, jumps to the requested page and posts an analytics event.
 * Page changes go from the pager's callback to the stepper and the view model, and actions
 * arriving on viewModelChannel close the screen or move the pager.
 */
package org.valnoria.gliv.ux.profile.update

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.navArgs
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import dagger.hilt.android.AndroidEntryPoint
import org.valnoria.gliv.databinding.FragmentUpdatePagerBinding
import org.valnoria.gliv.util.Settler
import org.valnoria.gliv.util.ext.preferEmpty
import org.valnoria.mobile.ext.LifecycleGroup

@AndroidEntryPoint
class UpdatePagerFragment : BaseFragment<FragmentUpdatePagerBinding>() {
    override val screenName = "Whats New"

    override val showToolBar = false

    internal val settler = Settler(lifecycleScope)

    private val args: UpdatePagerFragmentArgs by navArgs()
    val viewModel: UpdateViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentUpdatePagerBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.lifecycleOwner = this
        binding.viewModel = viewModel

        // ViewPager2 keeps up to two pages on each side of the current one alive instead of
        // recreating them.
        binding.updatePager.offscreenPageLimit = 2
        // Handed to the view model before the collectors below start.
        viewModel.updateId.value = args.updateId

        setupViewModelObservers()
        setupListeners()
    }

    private fun setupViewModelObservers() {
        with(LifecycleGroup(this)) {
            viewModel.updateFlow.collectWhen(Lifecycle.State.STARTED) {
                // A new adapter is built on every emission, so the page count is read again from
                // viewModel.pages.
                binding.updatePager.adapter = UpdatePageAdapter(this@UpdatePagerFragment, viewModel, args.popUpMode)
                // Navigation pages are 1-based, so page 1 selects index 0, and false skips the
                // scroll animation.
                binding.updatePager.setCurrentItem(args.page - 1, false)

                settler.runDelayed {
                    analytics.postEvent(
                        eventName = if (args.popUpMode) "Pop Up Product Notifications Viewed"
                        else "Whats New Product Notifications Viewed\t",
                        data = mapOf(
                            "title" to it.title.preferEmpty(),
                        )
                    )
                }
            }

            viewModel.viewModelChannel.receiveWhen(Lifecycle.State.STARTED) {
                when (it) {
                    UpdateViewModel.UpdateAction.Done -> navController.popBackStack()
                    is UpdateViewModel.UpdateAction.GoToPage -> binding.updatePager.setCurrentItem(it.page - 1)
                    UpdateViewModel.UpdateAction.NextPage -> {
                        pageSelectedByNext = true
                        // ViewPager2 clamps an index past the last page, so NextPage on the final
                        // page leaves the pager where it is.
                        binding.updatePager.setCurrentItem(binding.updatePager.currentItem + 1)
                    }
                }
            }
        }
    }

    internal var pageSelectedByNext = false

    private fun setupListeners() {
        binding.updatePager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(newPosition: Int) {
                super.onPageSelected(newPosition)
                // Positions are 0-based but the stepper and view model count from 1, so position 0
                // is reported as step 1.
                binding.stepper.setStep(newPosition + 1)
                viewModel.onPageSeen(newPosition + 1)
                lastPosition = newPosition
            }

            private var lastPosition = -1
        })

        // Stepper taps go to the view model rather than moving the pager directly.
        binding.stepper.setOnClick {
            viewModel.onPageClick(it)
        }
    }

    /**
     * Each page gets its 1-based number and popUpMode as arguments. It is also given this pager's
     * own view model instance, so all pages share its state.
     */
    class UpdatePageAdapter(
        fragment: Fragment,
        private val viewModel: UpdateViewModel,
        private val popUpMode: Boolean,
    ) : FragmentStateAdapter(fragment) {

        override fun getItemCount() = viewModel.pages.get()

        override fun createFragment(position: Int): UpdateFragment {
            return UpdateFragment().apply {
                arguments = UpdateFragmentArgs(position + 1, popUpMode).toBundle()
                this.viewModel = this@UpdatePageAdapter.viewModel
            }
        }
    }
}
