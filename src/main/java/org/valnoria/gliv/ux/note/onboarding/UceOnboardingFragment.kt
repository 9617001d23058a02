/*
 * Hosts the onboarding flow. It fills a view pager with the onboarding pages, links a dots
 * indicator to the pager, and listens on the shared view model's channel for GetStarted, which
 * leaves the screen through the activity's back press. While started, it puts the window into
 * immersive mode and hides the action bar. onStop restores the flags saved in onViewCreated and
 * shows the action bar again.
 */
package org.valnoria.gliv.ux.note.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navGraphViewModels
import dagger.hilt.android.AndroidEntryPoint
import org.valnoria.gliv.R
import org.valnoria.gliv.databinding.FragmentUceOnboardingBinding
import org.valnoria.gliv.ui.util.hideKeyboard

@AndroidEntryPoint
class UceOnboardingFragment : Hilt_UceOnboardingFragment() {

    private var systemUiVisibilityFlags = 0

    private val viewModel: UceOnboardingViewModel by navGraphViewModels(R.id.note_nav_graph)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_uce_onboarding, container, false)
        return (binding as FragmentUceOnboardingBinding).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val viewPager = (binding as FragmentUceOnboardingBinding).viewPager

        // childFragmentManager makes the pages children of this fragment, so they go away when it
        // does.
        viewPager.adapter = UceOnboardingPagerAdapter(childFragmentManager)

        val dotsIndicator = (binding as FragmentUceOnboardingBinding).springDotsIndicator
        dotsIndicator.setViewPager(viewPager)

        setupEventChannel()

        activity?.hideKeyboard()

        // Save current visibility flags
        activity?.apply {
            // onViewCreated runs before onStart changes the flags, so this captures the
            // pre-immersive value that onStop restores.
            systemUiVisibilityFlags = window.decorView.systemUiVisibility
        }
    }

    override fun onStart() {
        super.onStart()
        activity?.apply {
            // Immersive full screen: hide navigation, full screen, layout stable, immersive
            window.decorView.systemUiVisibility = 2055
            if (ALLOW_FULL_SCREEN_MODE) {
                actionBar?.hide()
            }
        }
    }

    override fun onStop() {
        activity?.apply {
            window.decorView.systemUiVisibility = systemUiVisibilityFlags
            if (ALLOW_FULL_SCREEN_MODE) {
                actionBar?.show()
            }
        }
        super.onStop()
    }

    private fun setupEventChannel() =
        viewModel.apply {
            viewModelChannel.apply {
                // Tied to the view lifecycle, the loop is suspended while the view is stopped and
                // cancelled when the view is destroyed. A recreated view therefore starts a fresh
                // collector.
                viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                    // this@apply is the channel. The loop receives one action at a time and ends
                    // only when the channel closes or the coroutine is cancelled.
                    for (action in this@apply) {
                        when (action) {
                            is UceOnboardingViewModel.OnboardingAction.GetStarted -> {
                                activity?.onBackPressed()
                            }
                        }
                    }
                }
            }
        }

    override fun getScreenName(): String {
        return "entry-onboarding"
    }

    override fun getShowToolBar(): Boolean {
        return false
    }

    companion object {
        private const val ALLOW_FULL_SCREEN_MODE = true
    }
}
